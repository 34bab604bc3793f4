package unnamed;

import android.app.Application;

/** The SDK's network side of the global config: holds its requester. */
public final class ConfigNetController {

    /**
     * Volatile, so once set the controller is seen by every thread.
     */
    public static volatile ConfigNetController instance;
    public final Application application;
    /**
     * One requester per controller, made together with it.
     */
    public final GlobalConfigRequester requester = new GlobalConfigRequester();

    public ConfigNetController(Application application) {
        this.application = application;
    }
}
