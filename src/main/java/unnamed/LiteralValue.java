package unnamed;

/**
 * A marker interface with no methods.
 */
public interface LiteralValue {
}
