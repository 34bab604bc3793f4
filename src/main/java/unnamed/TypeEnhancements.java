package unnamed;

public final class TypeEnhancements {
    /**
     * Wraps a type with an enhancement: a flexible type becomes an EnhancedFlexibleType, a type
     * already enhanced is wrapped again from its origin; other types have no enhanced form here
     * and stay as they are, as does a type whose enhancement is none or itself.
     */
    public static ConcreteType combine(ConcreteType type, Enhancement enhancement) {
        // An absent enhancement, or one that is the type itself, leaves the type unchanged.
        if (enhancement == null || enhancement == type) {
            return type;
        }
        if (type instanceof EnhancedType) {
            // The old enhancement is dropped: only the origin is combined with the new one, so
            // enhancements never nest.
            return combine(((EnhancedType) type).getOrigin(), enhancement);
        }
        if (type instanceof BoundedType) {
            return new EnhancedFlexibleType((BoundedType) type, enhancement);
        }
        return type;
    }
}
