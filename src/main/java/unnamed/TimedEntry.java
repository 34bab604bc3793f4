package unnamed;

/** A name stamped with a time. */
public final class TimedEntry {
    public final long time;
    public final String name;

    private TimedEntry(long time, String name) {
        this.time = time;
        this.name = name;
    }

    /**
     * The only way to make one; the constructor is private.
     */
    public static TimedEntry create(long time, String name) {
        return new TimedEntry(time, name);
    }
}
