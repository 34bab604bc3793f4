/*
 * Scans the third quarter of the scanner's path list, indexes quarter*2 up to quarter*3, and posts
 * the hits as message 6. For example, with 10 paths quarter is 2 and the range is 4 to 6.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class ThirdQuarterScanTask implements Runnable {
    public final ScanTask task;
    public final int quarter;

    public ThirdQuarterScanTask(ScanTask scanTask, int quarter) {
        this.task = scanTask;
        this.quarter = quarter;
    }

    @Override
    public void run() {
        List<SecondLevelGarbageInfo> secondLevelGarbageInfoList = task.scanner.finder.scanRange(task.scanner.scanPaths, quarter * 2, quarter * 3, quarter);
        Message message = task.scanner.handler.obtainMessage();
        message.obj = secondLevelGarbageInfoList;
        message.what = 6;
        task.scanner.handler.sendMessage(message);
        System.currentTimeMillis();
    }
}
