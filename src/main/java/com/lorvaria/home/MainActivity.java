package com.lorvaria.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;

/**
 * The home screen: the app's name and an entry for each of its screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.home_duplicate_photos).setOnClickListener(v -> startActivity(new Intent(this, DuplicatePhotoActivity.class)));
        findViewById(R.id.home_wechat_clean).setOnClickListener(v -> startActivity(new Intent(this, CleanDetailActivity.class)));
    }
}
