package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ExecutorProvider extends DispatcherProvider {

    public final TaskExecutor2 executor = StatsReporter.INSTANCE.createExecutor(
            new WorkerQueueFactory(),
            new ThreadFactoryImpl(),
            new RejectHandlerImpl()
    );

    @NonNull
    @Override
    public TaskExecutor2 getExecutor() {
        return executor;
    }
}
