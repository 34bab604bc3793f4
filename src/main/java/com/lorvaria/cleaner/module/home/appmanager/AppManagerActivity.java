package com.lorvaria.cleaner.module.home.appmanager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blizzard.tool.ui.CommonTitleBar;
import com.lorvaria.cleaner.R;

/** The app manager: the installed apps to uninstall, and the APK files on the storage. */
public class AppManagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        ((CommonTitleBar) findViewById(R.id.app_manager_title)).setTitle(getString(R.string.app_manager_title));
        findViewById(R.id.app_manager_uninstall).setOnClickListener(v -> showPage(new UninstallFragment()));
        findViewById(R.id.app_manager_apk).setOnClickListener(v -> showPage(new APKFilesFragment()));
        // Only on a fresh start. After recreation the fragment manager restores the page that was
        // shown, and showing one here would reset it to the uninstall page.
        if (savedInstanceState == null) {
            showPage(new UninstallFragment());
        }
    }

    private void showPage(Fragment page) {
        // commitNow runs the replace at once instead of queueing it, so each tap swaps in a new
        // page straight away.
        getSupportFragmentManager().beginTransaction().replace(R.id.app_manager_pages, page).commitNow();
    }
}
