package unnamed;

/** A type (kotlin-reflect's KotlinType) that unwraps to its concrete form. */
public abstract class Enhancement {
    public abstract ConcreteType unwrap();
}
