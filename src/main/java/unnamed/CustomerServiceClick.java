package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The customer service icon's click. The app holds no customer service page, and the configuration
 * keeps the icon hidden (AppConfigProvider.Config.isCustomerServiceEnabled); a click is only tracked.
 */
public final class CustomerServiceClick implements View.OnClickListener {
    /**
     * One shared listener; it holds no state.
     */
    public static final CustomerServiceClick INSTANCE = new CustomerServiceClick();

    @Override
    public void onClick(View v) {
        // Only the click is reported to the analytics SDK; no page opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
