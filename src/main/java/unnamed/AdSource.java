package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.ad.loader.NetworkAdLoader;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

/** One ad network that the ad core loads ads from. */
public interface AdSource {

    String getSourceType();

    boolean isReady();

    /** Whether the network starts on its own thread and tells when it is ready. */
    boolean isSupportAsynCallback();

    void init(Context appContext, Context context);

    default String getSourceName() {
        // By default the source is named by its type.
        return getSourceType();
    }

    /** The app's id at the network, from the ad config (null when it has none). */
    default String getPositionId() {
        // The registry is keyed by source type; until AdConfigRegistry.reload has run, every
        // source gets null.
        AdSourceIDConfig config = AdConfigRegistry.getInstance().getConfigs().get(getSourceType());
        return config == null ? null : config.appId;
    }

    /** A loader of one configured position of a slot, which asks this network. */
    default AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item,
                                  AdRequestConfig requestConfig, String adPositionId) {
        // A source that needs its own loader overrides this.
        return new NetworkAdLoader(context, this, item, requestConfig, adPositionId);
    }
}
