package unnamed;

/** The pool of preloaded fills, by scene. */
public interface SceneCache {
}
