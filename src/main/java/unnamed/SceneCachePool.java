package unnamed;

/** The pool of preloaded fills, by scene. */
public class SceneCachePool extends AdCachePool implements SceneCache {
}
