package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

/** Opens its latch when the task it listens to ends, whichever way. */
final class AwaitListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    /**
     * A count of 1: whichever of success, failure or cancel comes first opens it, and later calls
     * change nothing.
     */
    final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
