package unnamed;

/** What the file filter hands on: the size range and the earliest time chosen, null where none is. */
public interface FilterCallback {
    /**
     * Boxed Longs, so null can mean no bound rather than zero.
     */
    void invoke(Long minSize, Long maxSize, Long startTime);
}
