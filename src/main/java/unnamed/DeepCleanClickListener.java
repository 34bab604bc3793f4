/*
 * Forwards a click to the callback currently set on a DeepCleanResultView, then records the click
 * with Sensors analytics.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class DeepCleanClickListener implements View.OnClickListener {

    public final DeepCleanResultView resultView;

    public DeepCleanClickListener(DeepCleanResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public final void onClick(View v) {
        DeepCleanResultView resultView = this.resultView;
        // Read at click time, so a callback set after this listener was attached still runs; when
        // none is set, only the tracking happens.
        Callback callback = resultView.clickCallback;
        if (callback != null) {
            callback.invoke();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
