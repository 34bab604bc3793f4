package com.lorvaria.cleaner.debug;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;

import unnamed.TaskExecutor;
import unnamed.TestInfoRunnable;

/** The debug screen: the server, the channels, the audit state, the device id and the version. */
public class TestDebugActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_debug);
        TaskExecutor.post(new TestInfoRunnable(this));
    }

    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
