/*
 * Fills the scanner's memoryCaches list through the finder unless it already holds entries, then
 * posts message 1 so the handler marks the memory part done. An IOException is printed and leaves
 * the list as it was.
 */
package unnamed;

import java.io.IOException;

public class MemoryTask implements Runnable {
    public final ScanTask task;

    public MemoryTask(ScanTask scanTask) {
        this.task = scanTask;
    }

    @Override
    public void run() {
        Tracker tracker = Tracker.Holder.instance;

        tracker.trackStart("type_memory");

        if (task.scanner.memoryCaches == null || task.scanner.memoryCaches.size() == 0) {
            try {
                task.scanner.memoryCaches = task.scanner.finder.findMemoryCaches(task.packageCount, true, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        tracker.trackEnd("type_memory");
        task.scanner.handler.sendEmptyMessage(1);
    }
}
