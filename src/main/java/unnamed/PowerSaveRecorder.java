package unnamed;

/** Keeps the battery level at the last power saving. */
public final class PowerSaveRecorder {

    /** Records the battery level in percent (CommonApp.getPowerData); -1 when it is unknown. */
    public static void record(int batteryLevel) {
        // Overwrites the previous value; -1 is stored as given.
        PrefsStore.putInt("power_saving_battery_level", batteryLevel);
    }
}
