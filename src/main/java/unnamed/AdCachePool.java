package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A pool of loaders whose ads filled and were not shown, by key. The four pools: bidding (a slot's
 * bidders), position (a slot's fills), common (backups, by ad type) and scene (preloaded fills).
 */
public class AdCachePool {

    private static final BiddingCachePool BIDDING = new BiddingCachePool();
    private static final PositionCachePool POSITION = new PositionCachePool();
    private static final CommonCachePool COMMON = new CommonCachePool();
    private static final SceneCachePool SCENE = new SceneCachePool();

    /**
     * Maps each key to its loaders in put order. A list stays in the map after it empties.
     */
    private final Map<String, List<AdLoader>> loaders = new HashMap<>();

    public static AdCachePool getBiddingPool() {
        return BIDDING;
    }

    public static PositionCache getPositionPool() {
        return POSITION;
    }

    public static AdCachePool getCommonPool() {
        return COMMON;
    }

    public static SceneCache getScenePool() {
        return SCENE;
    }

    /** Takes the loader out of every pool (it is shown, or used elsewhere). */
    public static void discard(AdLoader loader) {
        // The pools are locked one at a time, never all together.
        BIDDING.remove(loader);
        POSITION.remove(loader);
        COMMON.remove(loader);
        SCENE.remove(loader);
    }

    public synchronized void put(String key, AdLoader loader) {
        List<AdLoader> list = loaders.get(key);
        if (list == null) {
            list = new ArrayList<>();
            loaders.put(key, list);
        }
        // A loader appears at most once per key, but it may sit under other keys too. remove()
        // sweeps them all.
        if (!list.contains(loader)) {
            list.add(loader);
        }
    }

    public synchronized void remove(AdLoader loader) {
        for (List<AdLoader> list : loaders.values()) {
            list.remove(loader);
        }
    }

    /** The loader of the query's key: the highest ecpm or the oldest; removed if asked. */
    public synchronized AdLoader findLoader(CacheQuery query) {
        List<AdLoader> list = loaders.get(query.key);
        if (list == null) {
            return null;
        }
        AdLoader found = null;
        for (Iterator<AdLoader> it = list.iterator(); it.hasNext(); ) {
            AdLoader loader = it.next();
            // Consumed loaders are pruned during the scan, even when nothing is returned.
            if (loader.consumed) {
                it.remove();
                continue;
            }
            if (loader == query.excludeLoader || (loader.backup && !query.includeBackup)) {
                continue;
            }
            // The comparison is strict, so ties keep the earlier loader: ecpm 5, 8, 8 picks the
            // first 8. Without compareEcpm, the first eligible loader wins, which is the oldest
            // put.
            if (found == null || (query.compareEcpm && loader.getEcpm() > found.getEcpm())) {
                found = loader;
            }
        }
        if (found != null && query.remove) {
            list.remove(found);
        }
        return found;
    }
}
