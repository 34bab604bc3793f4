package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class JunkCleanClickListener implements View.OnClickListener {
    public final NewJunkCleanActivity activity;

    public JunkCleanClickListener(NewJunkCleanActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
