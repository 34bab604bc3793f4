package unnamed;

/** An annotation argument holding one value. */
public final class PrimitiveArgument extends NamedEntry {
    public final Object value;

    public PrimitiveArgument(ArgumentOwner name, Object value) {
        super(name);
        this.value = value;
    }
}
