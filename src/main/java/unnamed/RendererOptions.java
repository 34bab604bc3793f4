package unnamed;

public interface RendererOptions {
    boolean getRenderDefaultTypeArguments();
}
