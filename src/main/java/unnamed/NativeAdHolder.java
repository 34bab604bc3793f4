package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.sdk.api.KsNativeAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

/**
 * Kuaishou's native ad loader: NativeAdLoadTask asks the network, NativeAdLoadCallback keeps the
 * first ad of the answer; shown, the ad's text goes into the request's container.
 */
public class NativeAdHolder extends BaseAdRender {

    public KsNativeAd nativeAd;

    public NativeAdHolder(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                          AdCallback adCallback, AdRequestConfig requestConfig, String slotId) {
        super(context, adSource, item, adCallback, requestConfig, slotId);
    }

    @Override
    public void startLoad() {
        executeTask(new NativeAdLoadTask(this));
    }

    @Override
    public void showAd(Activity activity) {
        // When there is a worker, its request config is used instead of this holder's own.
        AdRequestConfig config = adWorker != null ? adWorker.getRequestConfig() : requestConfig;
        ViewGroup container = config == null ? null : config.container;
        // With no loaded ad or no container, the show fails instead of throwing.
        if (nativeAd == null || container == null) {
            onAdShowFailed();
            return;
        }
        TextView view = new TextView(activity);
        // Only the ad's description is shown, centred. A click is forwarded to adCallback.
        view.setText(nativeAd.getAdDescription());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> adCallback.onAdClicked());
        // Existing children are kept, so each show adds another view.
        container.addView(view);
        // Reported only after the view has been added.
        adCallback.onAdShowed();
    }

    @Override
    public Object getAdInfo() {
        return nativeAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.NATIVE;
    }

    @Override
    public boolean isReady() {
        // Ready once NativeAdLoadCallback has stored an ad.
        return nativeAd != null;
    }
}
