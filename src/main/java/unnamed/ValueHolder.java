package unnamed;

/** A value of one control, known by the control's id. */
public class ValueHolder<T> {
    /**
     * Ties this value to its control; fixed once built.
     */
    public final int controlId;

    public ValueHolder(int controlId) {
        this.controlId = controlId;
    }
}
