package unnamed;

/** Something that hands out boolean values by index. */
public interface BooleanProvider {

    /**
     * Reads one value by index; which indexes are valid is the implementation's.
     */
    interface Value {
        /** The value at index i. */
        boolean getOrNull(int i);
    }
}
