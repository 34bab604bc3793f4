/*
 * Scans the first quarter of the scanner's path list, indexes 0 up to quarter, through the finder
 * and posts the hits to the handler as message 4. Its last argument is the kept path count from
 * ScanTask, where the two middle tasks pass quarter instead.
 */
package unnamed;

import android.os.Message;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class FirstQuarterScanTask implements Runnable {
    public final ScanTask task;
    public final int quarter;
    public final int packageCount;

    public FirstQuarterScanTask(ScanTask scanTask, int quarter, int packageCount) {
        this.task = scanTask;
        this.quarter = quarter;
        this.packageCount = packageCount;
    }

    @Override
    public void run() {
        List<SecondLevelGarbageInfo> secondLevelGarbageInfoList = task.scanner.finder.scanRange(task.scanner.scanPaths, 0, quarter, packageCount);
        Message message = task.scanner.handler.obtainMessage();
        message.obj = secondLevelGarbageInfoList;
        message.what = 4;
        task.scanner.handler.sendMessage(message);
        System.currentTimeMillis();
    }
}
