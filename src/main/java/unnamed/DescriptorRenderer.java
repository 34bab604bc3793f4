package unnamed;

/**
 * Renders types to text. kotlin-reflect's DescriptorRenderer renders only its own KotlinType,
 * which this tree's types are not.
 */
public interface DescriptorRenderer {
    String renderType(Enhancement type);
}
