package com.lorvaria.cleaner.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.home.MainActivity;

/**
 * The launcher. After a cold start it opens the home screen; opened on a return from the
 * background (BACK_INDEX_FROM_HOT_TYPE) it goes back to the screen that was open.
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra("BACK_INDEX_FROM_HOT_TYPE", false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
