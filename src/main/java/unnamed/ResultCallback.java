package unnamed;

/** The outcome of a config request. */
public interface ResultCallback {
    void onSuccess(Object result);

    /**
     * A failure carries only a message, no exception.
     */
    void onFail(String error);
}
