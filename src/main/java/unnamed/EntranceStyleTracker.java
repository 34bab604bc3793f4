package unnamed;

/** Reports the style of the entrance that a function screen was opened from. */
public final class EntranceStyleTracker {

    public static void track(int style) {
        // The event name doubles as the second property's key.
        EventStats.track("open_entrance", "entrance_style", String.valueOf(style), "open_entrance",
                StatTracker.getOpenEntrance());
    }
}
