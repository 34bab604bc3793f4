package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadCompleteTask implements Runnable {
    public final AdChain adPool;
    public final AdLoader adLoader;

    public AdLoadCompleteTask(AdChain adPool, AdLoader adLoader) {
        this.adPool = adPool;
        this.adLoader = adLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdChain adPool = this.adPool;
        AdLoader adLoader = this.adLoader;
        Objects.requireNonNull(adPool);
        if (!adLoader.finished) {
            adLoader.completed = true;
            adLoader.finished = true;
            adPool.onLoaderFinished(adLoader);
            if (adPool.statisticsEnabled) {
                AdStatistics.getInstance().reportLoad(false, adLoader.getStatisticsAdBean().positionId, adLoader.adPositionId, adLoader.getStatisticsAdBean().sourceType, adLoader.sessionId, adLoader.sourceId, adLoader.getStatisticsAdBean().getAdType(), adLoader.getStatisticsAdBean().getPlacement(), false, System.currentTimeMillis());
            }
        }
    }
}
