package unnamed;

/** An annotation argument holding one value. */
public final class ClassArgument extends NamedEntry {
    public final Class<?> klass;

    public ClassArgument(ArgumentOwner name, Class<?> klass) {
        super(name);
        this.klass = klass;
    }
}
