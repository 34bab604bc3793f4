package unnamed;

/** An unwrapped type: it is its own concrete form, and makes copies with another nullability or annotations. */
public abstract class ConcreteType extends Enhancement {
    /**
     * Already concrete, so unwrapping gives the object itself.
     */
    @Override
    public ConcreteType unwrap() {
        return this;
    }

    public abstract ConcreteType withNullability(boolean newNullability);

    public abstract ConcreteType replaceAnnotations(AnnotationSet newAnnotations);
}
