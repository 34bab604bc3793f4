package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.lorvaria.cleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.GarbageFinder;
import unnamed.GarbageScanner;
import unnamed.GarbageUtils;
import unnamed.JunkCleanClickListener;
import unnamed.ScanViews;
import unnamed.SizeFormatter;
import unnamed.TaskExecutor;

/**
 * The junk clean screen: scans with GarbageScanner, lists the groups found with their sizes, and
 * cleans the checked ones: deletes their files, stops the background processes of the running
 * apps listed, and records the time of the clean.
 */
public class NewJunkCleanActivity extends AppCompatActivity {
    private final ScanViews views = new ScanViews();
    private final List<OneLevelGarbageInfo> groups = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private GarbageScanner scanner;
    private boolean started;
    private boolean scanned;
    /**
     * Summed atomically, since the scan reports found sizes from its own threads.
     */
    private final AtomicLong foundSize = new AtomicLong();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_junk_clean);
        views.actionBar = findViewById(R.id.junk_action_bar);
        views.titleText = findViewById(R.id.junk_total);
        views.statusText = findViewById(R.id.junk_status);
        views.scanningView = findViewById(R.id.junk_scanning);
        views.resultList = findViewById(R.id.junk_list);
        views.emptyView = findViewById(R.id.junk_empty);
        views.cleanButton = findViewById(R.id.junk_clean_button);
        views.getActionBar().setTitle(getString(R.string.junk_clean_title));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        views.resultList.setAdapter(adapter);
        views.resultList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The ListView toggles the row's check before this runs. The new state is copied to the
        // group, then the list and totals are rebuilt.
        views.resultList.setOnItemClickListener((parent, view, position, id) -> {
            groups.get(position).setAllChecked(views.resultList.isItemChecked(position));
            showGroups();
        });
        views.getCleanButton().setOnClickListener(new JunkCleanClickListener(this));
        scanner = new GarbageScanner(this, new JunkScanListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scan runs once per activity. Without access, every resume checks again, so granting
        // it in settings starts the scan on return.
        if (started) {
            return;
        }
        if (GarbageUtils.canScan()) {
            started = true;
            views.statusText.setText(R.string.junk_scanning);
            views.getCleanButton().setEnabled(false);
            scanner.startScan(0);
        } else {
            views.statusText.setText(R.string.junk_need_access);
            // Until a scan starts, the clean button asks for storage access instead.
            views.getCleanButton().setText(R.string.junk_grant_access);
        }
    }

    /**
     * Before a scan starts, a tap asks for access. After the scan ends, it cleans. While scanning,
     * it does nothing.
     */
    public void onClick(View view) {
        if (view.getId() != R.id.junk_clean_button) {
            return;
        }
        if (!started) {
            requestStorageAccess();
        } else if (scanned) {
            clean();
        }
    }

    private void requestStorageAccess() {
        // From API 30, all-files access is granted on a settings page rather than by a runtime
        // permission. Below that, the two storage permissions are requested with code 1.
        if (Build.VERSION.SDK_INT >= 30) {
            startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName())));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /** Lists the groups with their sizes; the total of all, and on the button that of the checked. */
    private void showGroups() {
        long total = 0;
        long checked = 0;
        // Clearing the adapter drops the ListView's check states, so the loop below sets them
        // again from the groups.
        adapter.clear();
        for (OneLevelGarbageInfo group : groups) {
            String name = group.getAppGarbageName() != null ? group.getAppGarbageName() : group.getGarbageCatalog();
            adapter.add(name + "  " + SizeFormatter.formatSizeText(group.getTotalSize()));
            total += group.getTotalSize();
            checked += group.isAllChecked() ? group.getTotalSize() : 0;
        }
        for (int i = 0; i < groups.size(); i++) {
            views.resultList.setItemChecked(i, groups.get(i).isAllChecked());
        }
        views.titleText.setText(SizeFormatter.formatSizeText(total));
        views.getCleanButton().setText(getString(R.string.junk_clean_button, SizeFormatter.formatSizeText(checked)));
        // The button stays off when nothing checked holds any size.
        views.getCleanButton().setEnabled(checked > 0);
        if (groups.isEmpty()) {
            views.hideResultList();
            views.showEmptyView();
        }
    }

    private void clean() {
        // The checked groups are collected on the main thread before the background clean starts.
        List<OneLevelGarbageInfo> checked = new ArrayList<>();
        for (OneLevelGarbageInfo group : groups) {
            if (group.isAllChecked()) {
                checked.add(group);
            }
        }
        views.getCleanButton().setEnabled(false);
        views.statusText.setText(R.string.junk_cleaning);
        TaskExecutor.execute(() -> {
            List<OneLevelGarbageInfo> cleaned = new ArrayList<>();
            long size = 0;
            for (OneLevelGarbageInfo group : checked) {
                // Only groups whose clean returns true are removed and counted in the freed size.
                if (GarbageUtils.clean(this, group)) {
                    cleaned.add(group);
                    size += group.getTotalSize();
                }
            }
            // The time is recorded after every clean, even one that freed nothing. Mode 0 is
            // private to this app.
            getSharedPreferences("junk_clean", 0).edit().putLong("last_clean_time", System.currentTimeMillis()).apply();
            long cleanedSize = size;
            // groups is changed only on the UI thread, the thread that reads it.
            runOnUiThread(() -> {
                groups.removeAll(cleaned);
                showGroups();
                views.statusText.setText(getString(R.string.junk_cleaned, SizeFormatter.formatSizeText(cleanedSize)));
            });
        });
    }

    /** Hears the scan on its threads: shows the size found so far, and the groups at its end. */
    private class JunkScanListener implements GarbageFinder.ScanListener {
        @Override
        public void addFound(long size) {
            // The running total across all calls, so each post shows the sum at that moment.
            long found = foundSize.addAndGet(size);
            runOnUiThread(() -> views.titleText.setText(SizeFormatter.formatSizeText(found)));
        }

        @Override
        public void addChecked(long size) {
        }

        @Override
        public void addPath(String path) {
        }

        @Override
        public void onStart(int count) {
        }

        @Override
        public void onScanFinished() {
            // The flag and the groups are set on the UI thread, where onClick reads scanned.
            runOnUiThread(() -> {
                scanned = true;
                views.scanningView.setVisibility(View.GONE);
                groups.addAll(scanner.ogis);
                views.statusText.setText(getString(R.string.junk_found, groups.size()));
                showGroups();
            });
        }

        @Override
        public void onPause() {
        }
    }
}
