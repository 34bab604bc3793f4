package unnamed;

/**
 * The local image URIs that IconImageDownloader decodes: drawable://name (a drawable of the app)
 * and internal://host (a built-in icon, or the icon of the installed app whose package is host).
 */
public final class UriSchemeUtils {
    public static final String DRAWABLE_PREFIX = "drawable://";
    /**
     * Kept private: callers test for it through isInternalUri.
     */
    private static final String INTERNAL_PREFIX = "internal://";

    public static boolean isInternalUri(String uri) {
        return uri.startsWith(INTERNAL_PREFIX);
    }

    public static boolean isDrawableUri(String uri) {
        return uri.startsWith(DRAWABLE_PREFIX);
    }
}
