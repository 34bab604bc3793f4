/*
 * Immutable pair of a ValueType and a flag for whether values of that type may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypedFlag {
    @NotNull
    public final ValueType type;
    public final boolean nullable;

    public TypedFlag(@NotNull ValueType type, boolean nullable) {
        this.type = type;
        this.nullable = nullable;
    }
}
