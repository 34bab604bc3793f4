package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.GarbageFinder;
import unnamed.GarbageScanner;
import unnamed.GarbageUtils;
import unnamed.TaskExecutor;

/** The deep clean's scan with the junk scanner: posts the groups found, and after a clean those left. */
public class DeepCleanViewModel extends ViewModel {
    public final MutableLiveData<List<OneLevelGarbageInfo>> scanLiveData = new MutableLiveData<>();
    private GarbageScanner scanner;

    /** Scans unless storage can't be read (no access): then no list comes. */
    public void startScan(Context context) {
        // The scanner keeps the application context, as this view model outlives the activity that
        // starts it.
        scanner = new GarbageScanner(context.getApplicationContext(), new GarbageFinder.ScanListener() {
            @Override
            public void addFound(long size) {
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
                // A copy is posted, so later changes to the scanner's list don't reach observers.
                // postValue works from any thread.
                scanLiveData.postValue(new ArrayList<>(scanner.ogis));
            }

            @Override
            public void onPause() {
            }
        });
        scanner.startScan(0);
    }

    /** Cleans the groups off the main thread, then posts those that held nothing to clean. */
    public void clean(Context context, List<OneLevelGarbageInfo> groups) {
        // Copied on the caller's thread, so changes to the caller's list during the clean don't
        // touch this loop.
        List<OneLevelGarbageInfo> toClean = new ArrayList<>(groups);
        TaskExecutor.execute(() -> {
            List<OneLevelGarbageInfo> left = new ArrayList<>();
            for (OneLevelGarbageInfo group : toClean) {
                // A group whose clean returns false stays listed.
                if (!GarbageUtils.clean(context, group)) {
                    left.add(group);
                }
            }
            // Posts through the same LiveData as the scan, so observers get the remaining groups
            // as a new result.
            scanLiveData.postValue(left);
        });
    }
}
