package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xiang.yun.component.activities.LogoutHintActivity;

/**
 * LogoutHintActivity中切换视图显示的点击事件监听器
 */
public final class LogoutHintClickListener implements View.OnClickListener {

    public final LogoutHintActivity activity;

    public LogoutHintClickListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hintLayout.setVisibility(View.INVISIBLE);
        activity.confirmLayout.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
