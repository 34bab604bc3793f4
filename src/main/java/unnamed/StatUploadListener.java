package unnamed;

/** Told how the stats upload stands (2: stats are waiting to be sent). */
public interface StatUploadListener {
    /**
     * Only state 2 is given a meaning here.
     */
    void onUploadStateChanged(int state);
}
