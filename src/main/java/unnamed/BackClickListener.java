package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blizzard.tool.ui.CommonTitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

public final class BackClickListener implements View.OnClickListener {
    public final CommonTitleBar titleBar;
    public final Context context;

    public BackClickListener(CommonTitleBar titleBar, Context context) {
        this.titleBar = titleBar;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        CommonTitleBar titleBar = this.titleBar;
        Context context = this.context;
        Objects.requireNonNull(titleBar);
        Activity activity = (Activity) context;
        if (!activity.isFinishing()) {
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
