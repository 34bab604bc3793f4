package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** A look-up in a cache pool. */
public final class CacheQuery {

    /**
     * The pool key, such as the platform in BiddingCachePool.
     */
    public final String key;
    public final boolean compareEcpm;
    public final AdLoader excludeLoader;
    public final boolean remove;
    public final boolean includeBackup;

    /**
     * The builder's values are copied, so changing the builder later leaves this query as it is.
     */
    private CacheQuery(Builder builder) {
        key = builder.key;
        compareEcpm = builder.compareEcpm;
        excludeLoader = builder.excludeLoader;
        remove = builder.remove;
        includeBackup = builder.includeBackup;
    }

    public static final class Builder {
        private final String key;
        private boolean compareEcpm;
        private AdLoader excludeLoader;
        private boolean remove;
        private boolean includeBackup;

        /**
         * Every flag starts false and excludeLoader null until set.
         */
        private Builder(String key) {
            this.key = key;
        }

        public static Builder create(String key) {
            return new Builder(key);
        }

        /** The highest ecpm instead of the oldest. */
        public Builder setCompareEcpm(boolean compareEcpm) {
            this.compareEcpm = compareEcpm;
            return this;
        }

        public Builder setExcludeLoader(AdLoader excludeLoader) {
            this.excludeLoader = excludeLoader;
            return this;
        }

        /** Takes the loader out of the pool. */
        public Builder setRemove(boolean remove) {
            this.remove = remove;
            return this;
        }

        public Builder setIncludeBackup(boolean includeBackup) {
            this.includeBackup = includeBackup;
            return this;
        }

        /**
         * Each call makes a new query from the builder's current values.
         */
        public CacheQuery build() {
            return new CacheQuery(this);
        }
    }
}
