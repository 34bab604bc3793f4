package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Whether a slot's fills are preloaded for its scene (its position config says so). */
public final class PreloadManager {

    private static final PreloadManager INSTANCE = new PreloadManager();

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    public boolean isPreloadEnabled(String adPositionId, PositionConfigBean config) {
        // A null config means no preload; adPositionId plays no part in the answer.
        return config != null && config.isPreload();
    }
}
