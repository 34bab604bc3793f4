package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The pool of a slot's fills: its best (highest ecpm) ad is looked at or taken. */
public class PositionCachePool extends AdCachePool implements PositionCache {

    private static String key(String slotId, String adPositionId, String positionKey) {
        // Joins the three parts with "|": slot s1, position p2, key k give "s1|p2|k".
        return slotId + "|" + adPositionId + "|" + positionKey;
    }

    @Override
    public AdLoader peekLoader(String slotId, String adPositionId, String positionKey, boolean includeBackup) {
        CacheQuery.Builder query = CacheQuery.Builder.create(key(slotId, adPositionId, positionKey));
        // Comparing ecpm picks the highest-paying fill rather than the first one found.
        query.setCompareEcpm(true);
        query.setIncludeBackup(includeBackup);
        return findLoader(query.build());
    }

    @Override
    public AdLoader takeLoader(String slotId, String adPositionId, String positionKey) {
        CacheQuery.Builder query = CacheQuery.Builder.create(key(slotId, adPositionId, positionKey));
        query.setCompareEcpm(true);
        // Remove makes this a take: the returned fill leaves the pool.
        query.setRemove(true);
        return findLoader(query.build());
    }

    @Override
    public void putLoader(String slotId, String adPositionId, String positionKey, AdLoader loader) {
        // Stored under the same key that peek and take build.
        put(key(slotId, adPositionId, positionKey), loader);
    }
}
