package unnamed;

import com.lorvaria.base.utils.LogUtils;

/** Keeps the latest state of the stats upload and logs it. */
public final class StatUploadListenerImpl implements StatUploadListener {

    /**
     * Volatile, since the state is written by the uploader's thread and read elsewhere.
     */
    public volatile int state;

    @Override
    public void onUploadStateChanged(int state) {
        this.state = state;
        LogUtils.logi("StatUpload", "upload state " + state);
    }
}
