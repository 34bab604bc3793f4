package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/** An annotation argument holding one value. */
public final class PrimitiveArgument extends NamedEntry {
    public final Object value;

    public PrimitiveArgument(Name name, Object value) {
        super(name);
        // Stored as given, with no check of its type.
        this.value = value;
    }
}
