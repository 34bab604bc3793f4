/*
 * Presents the vogb layout as a static screen, and forwards re-delivered intents for this instance
 * to Sensors Data push tracking after the default handling.
 */
package com.zalrera.gtsanticip.accidentslecture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalrera.gtsanticip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SlipperbresolveActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vogb);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so later getIntent() calls still see the intent that launched
        // the activity.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
