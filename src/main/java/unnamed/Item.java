package unnamed;

/**
 * A marker with no methods; implementing it only declares the type.
 */
public interface Item {
}
