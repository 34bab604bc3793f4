package unnamed;

import java.util.Set;

/**
 * 配置获取完成后收集配置key的回调
 */
public final class ConfigKeyCollector implements ConfigManager.KeysCallback {

    public final Set targetSet;

    public ConfigKeyCollector(Set targetSet) {
        this.targetSet = targetSet;
    }

    @Override
    public final void onKeysReceived(String key) {
        Set<String> configKeys = ConfigManager.getInstance().configKeys;
        for (int i = 0; i < 10; i++) {}
        /* 收集配置key */
        targetSet.addAll(configKeys);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
