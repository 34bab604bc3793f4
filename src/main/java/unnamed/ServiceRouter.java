package unnamed;

import com.blizzard.tool.router.service.CommonNetService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Finds the SDK's routed module services by their route path. */
public final class ServiceRouter {

    private static final ServiceRouter INSTANCE = new ServiceRouter();
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    /**
     * The lambda reads the host each time it runs, not once when the router is built.
     */
    private ServiceRouter() {
        // The common net service's route path is a hidden string, as its callers read it.
        services.put(StringDecryptor.decrypt(""), new CommonNetService(
                () -> SdkUtils.INSTANCE.buildUrl(SdkUtils.INSTANCE.getBaseHost(), "push-config", "")));
    }

    public static ServiceRouter getInstance() {
        return INSTANCE;
    }

    /**
     * The path must not be null, because ConcurrentHashMap throws on a null key; an unknown path
     * gives null.
     */
    public Object getService(String path) {
        return services.get(path);
    }
}
