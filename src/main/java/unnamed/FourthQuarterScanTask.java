/*
 * Scans the last slice of the scanner's path list, from quarter*3 to the end, so it also takes any
 * remainder of the division by four, and posts the hits as message 7. Example: with 10 paths,
 * quarter is 2 and this task covers indexes 6 to 10. With fewer than four paths it covers the
 * whole list.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class FourthQuarterScanTask implements Runnable {
    public final int packageCount;
    public final ScanTask task;
    public final int quarter;

    public FourthQuarterScanTask(ScanTask scanTask, int quarter, int packageCount) {
        this.task = scanTask;
        this.quarter = quarter;
        this.packageCount = packageCount;
    }

    @Override
    public void run() {
        List<SecondLevelGarbageInfo> secondLevelGarbageInfoList = task.scanner.finder.scanRange(task.scanner.scanPaths, quarter * 3, task.scanner.scanPaths.size(), packageCount);
        Message message = task.scanner.handler.obtainMessage();
        message.obj = secondLevelGarbageInfoList;
        message.what = 7;
        task.scanner.handler.sendMessage(message);
        System.currentTimeMillis();
    }
}
