package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** An annotation argument holding one value. */
public final class EnumArgument extends NamedEntry {
    /**
     * Held as given; NamedEntry keeps the argument's name.
     */
    public final Enum<?> value;

    public EnumArgument(Name name, Enum<?> value) {
        super(name);
        this.value = value;
    }
}
