package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContexts {
    static {

        String property =System.getProperty("kotlinx.coroutines.scheduler");
        final boolean on;
        if (property != null) {
            switch (property) {
                case "":
                case "on":
                    on = true;
                    break;
                case "off":
                    on = false;
                    break;
                default:
                    throw new IllegalStateException("System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + property + '\'');
            }
        } else {
            on = true;
        }
        schedulerEnabled = on;
    }

    public static final boolean schedulerEnabled;

    @ExperimentalCoroutinesApi
    @NotNull
    public static final kotlin.coroutines.CoroutineContext withDefaultDispatcher(@NotNull CoroutineScope scope, @NotNull kotlin.coroutines.CoroutineContext context) {
        kotlin.coroutines.CoroutineContext combined = scope.getCoroutineContext().plus(context);
        return combined != Dispatchers.getDefault() && combined.get(ContinuationInterceptor.Key)== null ? combined.plus(Dispatchers.getDefault()) : combined;
    }
}
