package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdRender extends BaseAdRender {

    public KsInterstitialAd interstitialAd;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;

    public KsInterstitialAdRender(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                  AdCallback adCallback, AdRequestConfig adRequestConfig, String slotId) {
        super(context, adSource, positionConfigItem, adCallback, adRequestConfig, slotId);
    }

    private void loadAd() {
        KsScene scene = createRequestBuilder().build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                resetState();
                reportFailure(code + StringDecryptor.decrypt("") + msg);
            }

            @Override
            public void onRequestResult(int num) {
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                if (list == null || list.size() == 0) {
                    resetState();
                    reportFailure(StringDecryptor.decrypt(""));
                    return;
                }
                interstitialAd = list.get(0);

                setMediaExtra(interstitialAd.getMediaExtraInfo());
                adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdShow() {
                        if (adCallback != null) adCallback.onAdShowed();
                    }

                    @Override
                    public void onPageDismiss() {
                        if (adCallback != null) adCallback.onAdClosed();
                    }

                    @Override
                    public void onSkippedAd() {
                        if (adCallback != null) adCallback.onSkippedVideo();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                    }

                    @Override
                    public void onVideoPlayStart() {
                    }
                };
                interstitialAd.setAdInteractionListener(adInteractionListener);

                if (adCallback != null) adCallback.onAdLoaded();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null && activity != null) {
            // 观看视频的配置信息
            KsVideoPlayConfig playConfig= new KsVideoPlayConfig.Builder().build();
            interstitialAd.setAdInteractionListener(adInteractionListener);
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(soundMode != 1);
            }
            interstitialAd.showInterstitialAd(activity, playConfig);
        }
    }

    @Override
    public void startLoad() {
        executeTask(() -> {
            loadAd();
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Field field = interstitialAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        return adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
