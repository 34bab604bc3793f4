package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** An annotation argument holding one value. */
public final class ClassArgument extends NamedEntry {
    /**
     * The argument's class value, kept under the argument's name.
     */
    public final Class<?> klass;

    public ClassArgument(Name name, Class<?> klass) {
        super(name);
        this.klass = klass;
    }
}
