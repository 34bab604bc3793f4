/*
 * Stand-in for the ad networks (ad services: their SDKs are neither served nor rebuilt). The
 * network of the loader's source answers each request on the main thread: with an ad, a plain
 * view with a word on it, when the system property lorvaria.ad.<source type> is "fill", else with
 * a failure (the default). Showing puts the view into the container of the showing handler's
 * request config.
 */
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import unnamed.AdRequestConfig;
import unnamed.AdSource;
import unnamed.TaskExecutor;

public class NetworkAdLoader extends AdLoader {

    public static final String PROPERTY = "lorvaria.ad.";

    public NetworkAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                           AdRequestConfig requestConfig, String adPositionId) {
        super(context, source, item, requestConfig, adPositionId);
    }

    @Override
    public void startLoad() {
        String type = getSource().getSourceType();
        boolean fill = "fill".equals(System.getProperty(PROPERTY + type));
        TaskExecutor.post(() -> {
            if (!fill) {
                onLoadFailed(type + ": no fill");
                return;
            }
            TextView view = new TextView(context);
            view.setText("AD " + type);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
            view.setOnClickListener(v -> onAdClicked());
            onAdFilled(view);
        });
    }

    @Override
    public void showAd(Activity activity) {
        AdRequestConfig config = adWorker != null ? adWorker.getRequestConfig() : requestConfig;
        ViewGroup container = config == null ? null : config.container;
        if (adView == null || container == null) {
            onAdShowFailed();
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        onAdShowed();
    }
}
