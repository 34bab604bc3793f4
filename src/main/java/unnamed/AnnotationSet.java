package unnamed;

/**
 * A marker type with no members; implementers need add nothing.
 */
public interface AnnotationSet {
}
