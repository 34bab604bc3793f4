package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** The chain of a request that no source can serve (the ad SDK hasn't started): it fails at once. */
public class AdChainTerminal extends AdChain {

    public AdChainTerminal(AdRequestBuilder builder) {
        super(builder);
    }

    @Override
    public AdLoader findNextLoader(boolean currentResult) {
        // Returns null, so this chain never starts a loader.
        return null;
    }

    @Override
    public void onLoaderAttached(AdLoader loader) {
    }

    @Override
    public void onLoaderRemoved(AdLoader loader) {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void showAd(Activity activity, int adSord) {
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public void startFallbackLoad() {
        // Fails through the handler at once. With no loaders, nothing else could end this chain.
        adHandler.onChainFailed(this, "the ad SDK has not started");
    }

    @Override
    public void onLoaderFinished(AdLoader loader) {
    }
}
