package unnamed;

/**
 * A marker: it declares no methods, so any class may implement it.
 */
public interface OwnedElement {
}
