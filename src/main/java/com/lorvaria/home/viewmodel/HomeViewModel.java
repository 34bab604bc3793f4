package com.lorvaria.home.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWeChatClear4X1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.GarbageScanner;
import unnamed.GarbageUtils;
import unnamed.WidgetData;
import unnamed.WidgetHelper;
import unnamed.WidgetScanCallback;
import unnamed.WidgetUpdateEvent;

/**
 * The home screen's junk card: runs the junk scan with WidgetScanCallback, which posts the size
 * found to widgetLiveData, and redraws the home-screen widget when that size changes.
 */
public class HomeViewModel extends ViewModel {
    public final MutableLiveData<WidgetData> widgetLiveData = new MutableLiveData<>();
    private volatile boolean isScanning;
    private volatile long scannedSize;

    public HomeViewModel() {
        // The model stays registered for its whole life. onCleared unregisters it, so each model
        // gets every event once.
        EventBus.getDefault().register(this);
    }

    /** Starts a scan unless one runs or storage can't be read; then offers the widget once. */
    public void startScan(Context context) {
        if (isScanning || !GarbageUtils.canScan()) {
            return;
        }
        isScanning = true;
        // This is reset before the scan starts, so the callback counts from zero.
        scannedSize = 0L;
        WidgetData widget = new WidgetData(0L, WidgetData.STATE_SCANNING, "", "", null);
        new GarbageScanner(context, new WidgetScanCallback(this, widget)).startScan(0);
        WidgetWeChatClear4X1.Companion.scheduleWidgetPinRequest(context.getApplicationContext());
    }

    public boolean isScanning() {
        return isScanning;
    }

    public void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    public long getScannedSize() {
        return scannedSize;
    }

    public void setScannedSize(long scannedSize) {
        this.scannedSize = scannedSize;
    }

    /** Whether interval (ms) has passed since time. */
    public boolean isIntervalPassed(long time, long interval) {
        // Equal counts as passed: time 1000 and interval 600000 give true from 601000 on. This
        // reads wall-clock time, so time must come from the same clock.
        return System.currentTimeMillis() - time >= interval;
    }

    /** The scan found nothing: the card shows 0B. */
    public void postEmptyResult(WidgetData widget) {
        widget.setSize(0L);
        widget.setSizeText("0B");
        widget.setState(WidgetData.STATE_CLEANED);
        widgetLiveData.postValue(widget);
        // Cleared last, so a new scan can start only after the empty result is queued.
        isScanning = false;
    }

    @Subscribe
    public void onWidgetUpdate(WidgetUpdateEvent event) {
        // Any update event redraws every widget, on the thread EventBus delivers it on (by
        // default, the posting thread).
        WidgetHelper.updateWidgets(CommonApp.getInstance().getAppContext());
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
    }
}
