/*
 * Copies a compound button's checked state onto the AppInfoBean stored as the button's tag, then
 * reports the change to Sensors analytics as a click.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class AppCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds no state, so one shared instance can serve every row's checkbox.
     */
    public static final AppCheckChangeListener INSTANCE = new AppCheckChangeListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        // A button whose tag is not an AppInfoBean is still reported as a click, but no selection
        // changes.
        if (tag != null && tag instanceof AppInfoBean) {
            ((AppInfoBean) tag).setSelect(isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
