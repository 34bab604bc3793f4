package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The pool of a slot's fills, by slot, position and position key. */
public interface PositionCache {

    /**
     * Peek leaves the fill in the pool; includeBackup lets backup fills count too.
     */
    AdLoader peekLoader(String slotId, String adPositionId, String positionKey, boolean includeBackup);

    /**
     * The returned fill is removed from the pool.
     */
    AdLoader takeLoader(String slotId, String adPositionId, String positionKey);

    void putLoader(String slotId, String adPositionId, String positionKey, AdLoader loader);
}
