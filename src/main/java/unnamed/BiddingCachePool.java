package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The pool of the bidders' fills, by platform. */
public class BiddingCachePool extends AdCachePool {

    /**
     * The bidder fill of the platform with the highest ecpm; backups count only when includeBackup
     * is set.
     */
    public AdLoader getLoader(String platform, boolean includeBackup) {
        CacheQuery.Builder query = CacheQuery.Builder.create(platform);
        query.setCompareEcpm(true);
        query.setIncludeBackup(includeBackup);
        return findLoader(query.build());
    }
}
