package unnamed;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

/** The Kuaishou network's answer to a native ad request: the first ad fills, none or an error fails. */
public final class NativeAdLoadCallback implements KsLoadManager.NativeAdListener {
    private final NativeAdHolder holder;

    public NativeAdLoadCallback(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int code, String msg) {
        // Both failure paths reset the state before reporting the failure.
        holder.resetState();
        holder.reportFailure(code + " " + msg);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> adList) {
        if (adList == null || adList.isEmpty()) {
            holder.resetState();
            holder.reportFailure("no native ad");
            return;
        }
        // Only the first ad is kept. It is stored before onAdLoaded, so isReady() is already true
        // when the callback is told.
        holder.nativeAd = adList.get(0);
        holder.adCallback.onAdLoaded();
    }
}
