package com.lorvaria.cleaner.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.cleaner.R;
import com.lorvaria.home.MainActivity;

/**
 * The launcher: its StartupView shows the splash ad of slot "20" over a progress bar. When the ad
 * has shown, closed or failed, or the bar has run out, it moves on: after a cold start to the home
 * screen; opened on a return from the background (BACK_INDEX_FROM_HOT_TYPE) back to the screen
 * that was open.
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_ad);
    }

    /** Leaves the launch screen (once). */
    public static void jumpNext(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (!activity.getIntent().getBooleanExtra("BACK_INDEX_FROM_HOT_TYPE", false)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }
}
