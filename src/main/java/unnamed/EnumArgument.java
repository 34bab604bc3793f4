package unnamed;

/** An annotation argument holding one value. */
public final class EnumArgument extends NamedEntry {
    public final Enum<?> value;

    public EnumArgument(ArgumentOwner name, Enum<?> value) {
        super(name);
        this.value = value;
    }
}
