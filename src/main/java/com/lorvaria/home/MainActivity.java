package com.lorvaria.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elravo.filemanager.FileManagerActivity;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity;
import com.lorvaria.cleaner.module.home.appmanager.AppManagerActivity;
import com.lorvaria.cleaner.widget.notification.NewNotificationManager;
import com.lorvaria.cleaner.widget.notification.NotificationViewNew;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.lorvaria.home.viewmodel.HomeViewModel;

import unnamed.BoostHelper;
import unnamed.PushStarter;
import unnamed.TaskExecutor;
import unnamed.WidgetData;

/**
 * The home screen: the app's name and an entry for each of its screens.
 */
public class MainActivity extends AppCompatActivity {
    private HomeViewModel homeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NewNotificationManager.getInstance().startNotification();
        // Only onCreate reads the tile's extras. A tile's click clears the task, so it always
        // comes through here. A launch without the extras opens nothing.
        NotificationViewNew.openFunction(getIntent());
        TaskExecutor.execute(PushStarter::checkAndNotify);
        findViewById(R.id.home_boost).setOnClickListener(v -> startActivity(new Intent(this, NewQuickenActivity.class)));
        findViewById(R.id.home_junk_clean).setOnClickListener(v -> startActivity(new Intent(this, NewJunkCleanActivity.class)));
        findViewById(R.id.home_power_saving).setOnClickListener(v -> BoostHelper.navigateToRoute("/boost/PowerSaveActivity", this));
        findViewById(R.id.home_deep_clean).setOnClickListener(v -> startActivity(new Intent(this, DeepCleanScanActivity.class)));
        findViewById(R.id.home_app_manager).setOnClickListener(v -> startActivity(new Intent(this, AppManagerActivity.class)));
        findViewById(R.id.home_file_manager).setOnClickListener(v -> startActivity(new Intent(this, FileManagerActivity.class)));
        findViewById(R.id.home_duplicate_photos).setOnClickListener(v -> startActivity(new Intent(this, DuplicatePhotoActivity.class)));
        findViewById(R.id.home_wechat_clean).setOnClickListener(v -> startActivity(new Intent(this, CleanDetailActivity.class)));
        // ViewModelProvider keeps the same model across configuration changes, so a running scan
        // survives rotation.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The state indexes home_junk_states, so every state needs an entry in that array.
        TextView junkCard = findViewById(R.id.home_junk_card);
        // A clean in the last ten minutes (state 3) leaves no junk to show.
        homeViewModel.widgetLiveData.observe(this, widget -> junkCard.setText(getResources().getStringArray(R.array.home_junk_states)
                [widget.getState()] + " " + (widget.getState() == WidgetData.STATE_CLEANED ? "0B" : widget.getSizeText())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume asks for a scan. startScan returns at once while one runs or storage can't
        // be read.
        homeViewModel.startScan(this);
    }
}
