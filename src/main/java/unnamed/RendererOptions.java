package unnamed;

public interface RendererOptions {
    /**
     * The only member; implementations decide the value.
     */
    boolean getEnhancedTypes();
}
