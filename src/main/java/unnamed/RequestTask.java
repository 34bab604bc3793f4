package unnamed;

/** Runs a requestor's request off the main thread. */
public class RequestTask implements Runnable {

    private final AdRequestor requestor;
    private final LoadCallback callback;

    public RequestTask(AdRequestor requestor, LoadCallback callback) {
        this.requestor = requestor;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Whichever thread runs this task runs the request and may call back on it.
        requestor.request(callback);
    }
}
