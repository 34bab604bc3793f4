package unnamed;

/** A junk rule of the rule store: a path relative to the shared storage. */
public class ScanPath {
    /**
     * Relative to the shared storage, as the rule store gives it; null until set.
     */
    public String path;
}
