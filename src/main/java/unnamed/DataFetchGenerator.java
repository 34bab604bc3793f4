package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface DataFetchGenerator {
    boolean startNext();

    void cancel();

    interface FetcherCallback {
        void onDataFailed(CacheKey cacheKey, Exception exc, DataFetcher<?> dataFetcher, DataSource dataSource);

        void onDataReady(CacheKey cacheKey, @Nullable Object obj, DataFetcher<?> dataFetcher, DataSource dataSource, CacheKey cacheKey2);

        void onReschedule();
    }
}
