package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.Nullable;

/**
 * Holds an optional name fixed at construction; a null name is allowed and returned as is.
 */
public abstract class NamedEntry implements JavaAnnotationArgument {
    public final @Nullable
    Name name;

    public NamedEntry(@Nullable Name name) {
        this.name = name;
    }

    @Override
    public @Nullable Name getName() {
        return name;
    }
}
