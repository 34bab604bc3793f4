package unnamed;

public class IntValueHolder extends ValueHolder<Integer> {
    public IntValueHolder(int controlId) {
        super(controlId);
    }
}
