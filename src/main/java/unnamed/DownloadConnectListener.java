/*
 * Connection handler for FileDownloader's shared main-process service. Work queued in pendingTasks
 * runs once the service connects. Connect and disconnect changes are published as events on the
 * FileDownloader event pool, tagged with SERVICE_CLASS.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloadEventPool;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.services.FDServiceSharedHandler;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

public class DownloadConnectListener implements FDServiceSharedHandler.FileDownloadServiceSharedConnection {
    public static final Class<?> SERVICE_CLASS = FileDownloadService.SharedMainProcessService.class;
    /**
     * Callers add work here while the service is not connected; it is drained on the next connect.
     */
    public final ArrayList<Runnable> pendingTasks = new ArrayList<>();

    @Override
    public void onConnected(FDServiceSharedHandler manager) {
        // Copies and clears the list before running it, so a task that queues more work adds to
        // the emptied list for a later connect instead of changing the list being iterated.
        List<Runnable> clone = (List<Runnable>) pendingTasks.clone();
        pendingTasks.clear();
        for (Runnable task : clone) {
            task.run();
        }
        // Published after the pending tasks have run, on a new thread, so listeners do not block
        // this callback.
        FileDownloadEventPool.getImpl().asyncPublishInNewThread(new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus.connected, SERVICE_CLASS));
    }

    @Override
    public void onDisconnected() {
        FileDownloadEventPool.getImpl().asyncPublishInNewThread(new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus.lost, SERVICE_CLASS));
    }
}
