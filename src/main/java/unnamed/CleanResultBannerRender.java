package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvaria.cleaner.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiang.yun.component.views.banner_render.AdvancedBannerRender;
import com.xiang.yun.component.views.style.BaseFeedRender;

import java.util.Random;

public class CleanResultBannerRender extends BaseFeedRender {

    public CleanResultBannerRender(Context context, ViewGroup adContainer) {
        super(context,adContainer);
    }

    @Override
    @NonNull
    public View getClickView() {

        return getBannerContainer();
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.layout_ad_clean_result_style;
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_title_tv);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_icon_iv);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_text_tv);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public void initBannerRender() {
        super.initBannerRender();
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        setBannerRender(bannerRender);
        setWrapHeight(false);
        TextView tvPageviews = mAdContainer.findViewById(R.id.tv_pageviews);
        tvPageviews.setText((new Random().nextInt(2000000) + 4000000) + StringDecryptor.decrypt(""));

    }

    @Override
    public View getCloseBtn() {
        View v = mAdContainer.findViewById(R.id.ivClose);
        v.setOnClickListener(this::onCloseClick);
        return v;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
