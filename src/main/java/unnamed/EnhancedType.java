package unnamed;

/** A type carrying an enhancement of its origin. */
public interface EnhancedType {
    ConcreteType getOrigin();

    Enhancement getEnhancement();

    /**
     * Yields an Enhancement, which can unwrap to a ConcreteType.
     */
    Enhancement refineAsBridge(TypeRefiner kotlinTypeRefiner);
}
