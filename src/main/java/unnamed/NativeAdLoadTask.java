package unnamed;

import com.kwad.sdk.api.KsAdSDK;

public final class NativeAdLoadTask implements Runnable {
    public final NativeAdHolder adHolder;

    @Override // java.lang.Runnable
    public final void run() {
        NativeAdHolder holder = this.adHolder;
        KsAdSDK.getLoadManager().loadNativeAd(holder.createRequestBuilder().build(), new NativeAdLoadCallback(holder));
        for (int i = 0; i < 10; i++) {
        }
    }

    public NativeAdLoadTask(NativeAdHolder holder) {
        this.adHolder = holder;
    }
}
