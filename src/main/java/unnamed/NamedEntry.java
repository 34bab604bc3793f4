package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Holds an optional owner fixed at construction; a null name is allowed and returned as is.
 */
public abstract class NamedEntry implements Named {
    public final @Nullable
    ArgumentOwner name;

    public NamedEntry(@Nullable ArgumentOwner name) {
        this.name = name;
    }

    @Override
    public @Nullable ArgumentOwner getName() {
        return name;
    }
}
