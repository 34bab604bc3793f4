package unnamed;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.common.base.services.SceneAdService;
import com.xiang.yun.common.base.services.UserService;

import java.util.HashMap;
import java.util.Map;

/** Finds the SDK's module services by their interface. */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        // These defaults are put first; a later register for the same interface replaces them.
        register(IModuleSceneAdService.class, new SceneAdService());
        register(IUserService.class, new UserService());
    }

    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static synchronized <T> T get(Class<T> type) {
        // Null for an interface that nothing was registered under.
        return type.cast(services.get(type));
    }
}
