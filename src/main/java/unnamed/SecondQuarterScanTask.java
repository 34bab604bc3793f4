package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class SecondQuarterScanTask implements Runnable {
    public final ScanTask task;
    public final int quarter;

    public SecondQuarterScanTask(ScanTask scanTask, int c) {
        this.task = scanTask;
        this.quarter = c;
    }

    @Override
    public void run() {
        // Scans paths [q, 2q); the last argument passed is the quarter size.
        List<SecondLevelGarbageInfo> v2List = task.scanner.finder.scanRange(task.scanner.scanPaths, quarter, quarter * 2, quarter);
        Message v2Message = task.scanner.handler.obtainMessage();
        v2Message.obj = v2List;
        v2Message.what = 5;
        task.scanner.handler.sendMessage(v2Message);
        System.currentTimeMillis();
    }
}
