package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class ThirdQuarterScanTask implements Runnable {
    public final ScanTask task;
    public final int quarter;

    public ThirdQuarterScanTask(ScanTask scanTask, int c) {
        this.task = scanTask;
        this.quarter = c;
    }

    @Override
    public void run() {
        // Scans paths [2q, 3q); the last argument passed is the quarter size.
        List<SecondLevelGarbageInfo> v3List = task.scanner.finder.scanRange(task.scanner.scanPaths, quarter * 2, quarter * 3, quarter);
        Message v3Message = task.scanner.handler.obtainMessage();
        v3Message.obj = v3List;
        v3Message.what = 6;
        task.scanner.handler.sendMessage(v3Message);
        System.currentTimeMillis();
    }
}
