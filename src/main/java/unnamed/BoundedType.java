package unnamed;

/** A flexible type: a range of types from its lower bound to its upper bound. */
public abstract class BoundedType extends ConcreteType {
    public final ConcreteType lowerBound;
    public final ConcreteType upperBound;

    /**
     * Both bounds are stored as given, with no check of their order.
     */
    public BoundedType(ConcreteType lowerBound, ConcreteType upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public abstract BoundedType refine(TypeRefiner kotlinTypeRefiner);

    public abstract String render(DescriptorRenderer renderer, RendererOptions options);

    public abstract TypeKindInfo getKind();
}
