package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface DataFetchGenerator {
    boolean startNext();

    void cancel();

    interface FetcherCallback {
        void onDataFailed(Key cacheKey, Exception exc, DataFetcher<?> dataFetcher, DataSource dataSource);

        void onDataReady(Key sourceKey, @Nullable Object data, DataFetcher<?> dataFetcher, DataSource dataSource, Key attemptedKey);

        void onReschedule();
    }
}
