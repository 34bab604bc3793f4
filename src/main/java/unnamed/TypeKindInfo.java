package unnamed;

/**
 * Declares no members; implementing it only marks the class.
 */
public interface TypeKindInfo {
}
