package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A handler a job calls with the cause when it completes or is cancelled; as a Function1 it can be
 * passed to Job.invokeOnCompletion.
 */
@SuppressWarnings("rawtypes")
public abstract class CancelHandler implements Function1 {
    /**
     * The cause is null when the job completed normally.
     */
    public abstract void onCancel(Throwable cause);
}
