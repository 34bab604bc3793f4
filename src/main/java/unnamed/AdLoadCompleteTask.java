package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadCompleteTask implements Runnable {
    public final AdChain chain;
    public final AdLoader adLoader;

    public AdLoadCompleteTask(AdChain chain, AdLoader adLoader) {
        this.chain = chain;
        this.adLoader = adLoader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Objects.requireNonNull(chain);
        if (!adLoader.finished) {
            adLoader.completed = true;
            adLoader.finished = true;
            chain.onLoaderFinished(adLoader);
            if (chain.statisticsEnabled) {
                AdStatistics.getInstance().reportLoad(false, adLoader.getStatisticsAdBean().positionId, adLoader.adPositionId, adLoader.getStatisticsAdBean().sourceType, adLoader.sessionId, adLoader.sourceId, adLoader.getStatisticsAdBean().getAdType(), adLoader.getStatisticsAdBean().getPlacement(), false, System.currentTimeMillis());
            }
        }
    }
}
