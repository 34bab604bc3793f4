package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.lorvaria.cleaner.utils.ProcessAppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityChecks;
import unnamed.BoostManager;
import unnamed.BoostStartRunnable;
import unnamed.SizeFormatter;

/**
 * The one-tap boost screen: it scans the running apps, then BoostStartRunnable boosts them while
 * the boosting animation plays, and the screen ends on the apps stopped and the memory freed.
 */
public class NewQuickenActivity extends AppCompatActivity {
    /** How long the scan's result shows before the boost starts. */
    private static final long SCAN_SHOW_MS = 1500L;

    public boolean boostStarted;

    private final HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    private Handler scanHandler;
    private boolean animationEnded;
    /**
     * Stays -1 until BoostCallback reports, so showResultIfDone can tell a boost that stopped 0
     * apps from one that has not finished.
     */
    private int stoppedCount = -1;
    private long freedMemory;
    private long availableMemory;
    private long totalMemory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_quicken);
        _$_findCachedViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((SecurityLottieAnimationView) _$_findCachedViewById(R.id.lottie_view_scan)).playAnimation();
        final BoostManager manager = BoostManager.getInstance(this);
        scanHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only the scan's list (30102) is handled here. Every other message from the
                // manager is ignored.
                if (msg.what != 30102) {
                    return;
                }
                // Unregisters at once, so a later 30102 during the boost neither recounts nor
                // posts a second BoostStartRunnable.
                manager.removeHandler(this);
                int count = 0;
                for (BoostAppInfo app : (ArrayList<BoostAppInfo>) msg.obj) {
                    // Counts only the apps marked selected, since the list can hold more apps than
                    // those.
                    count += app.isSelected() ? 1 : 0;
                }
                ((TextView) _$_findCachedViewById(R.id.tv_scan_state)).setText(getString(R.string.boost_scan_found, count));
                // Posted on this handler, so onDestroy's removeCallbacksAndMessages drops a boost
                // that has not started yet.
                postDelayed(new BoostStartRunnable(NewQuickenActivity.this), SCAN_SHOW_MS);
            }
        };
        manager.addHandler(scanHandler);
        manager.refresh();
    }

    @Override
    protected void onDestroy() {
        // Detaches from the manager first, so no new message can arrive after the pending ones are
        // cleared below.
        BoostManager.getInstance(this).removeHandler(scanHandler);
        scanHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The view of that id, looked up once. */
    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        // A missing id caches null, so that id is looked up again on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private void showResultIfDone() {
        // The result needs both the animation's end and the boost's count, and whichever comes
        // second shows it. Nothing is shown once ActivityChecks marks the activity invalid.
        if (!animationEnded || stoppedCount < 0 || ActivityChecks.isInvalid(this)) {
            return;
        }
        _$_findCachedViewById(R.id.boosting_view).setVisibility(View.GONE);
        TextView result = (TextView) _$_findCachedViewById(R.id.tv_boost_result);
        // Memory available after the boost is the reading taken before it plus what was freed. For
        // example, 1.2 GB + 300 MB shows as 1.5 GB.
        result.setText(getString(R.string.boost_result, stoppedCount, SizeFormatter.formatSizeText(freedMemory),
                SizeFormatter.formatSizeText(availableMemory + freedMemory), SizeFormatter.formatSizeText(totalMemory)));
        result.setVisibility(View.VISIBLE);
    }

    /** The end of the boosting animation. */
    public static final class BoostAnimationCallback implements Runnable {
        private final NewQuickenActivity activity;

        public BoostAnimationCallback(NewQuickenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Set before the check, so a count that arrived earlier is shown now.
            activity.animationEnded = true;
            activity.showResultIfDone();
        }
    }

    /** The boost's result, with the memory (total and available) read before it. */
    public static final class BoostCallback implements ProcessAppUtil.CleanCallback {
        private final NewQuickenActivity activity;
        private final long totalMemory;
        private final long availableMemory;

        public BoostCallback(NewQuickenActivity activity, long totalMemory, long availableMemory) {
            this.activity = activity;
            this.totalMemory = totalMemory;
            this.availableMemory = availableMemory;
        }

        @Override
        public void onCleaned(int count, long releasedMemory) {
            // All four values are stored before showResultIfDone reads them.
            activity.stoppedCount = count;
            activity.freedMemory = releasedMemory;
            activity.availableMemory = availableMemory;
            activity.totalMemory = totalMemory;
            activity.showResultIfDone();
        }
    }
}
