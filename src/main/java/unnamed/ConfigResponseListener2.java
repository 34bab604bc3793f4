package unnamed;

import android.content.Context;

import com.android.volley.Response;

/**
 * 配置文件获取成功listener
 */
public final class ConfigResponseListener2 implements Response.Listener {
    public final ConfigManager configManager;
    public final Context context;
    public final ConfigCallback callback;

    public ConfigResponseListener2(ConfigManager configManager, Context context, ConfigCallback callback) {
        this.configManager = configManager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        /* 解析response，生成来自服务端的ConfigResponse */
        ConfigResponse configResponse = configManager.parseResponse(response);

        /* 解析出任意一项配置时应用配置 */
        if (configResponse != null && (configResponse.open4gToSdk != null ||
                configResponse.open4gToHit != null ||
                configResponse.open4gAllowOtherChannel != null)) {
            configManager.applyConfig(context, configResponse, callback);
            /* 保存response */
            ConfigStore.save(response);
        } else {
            /* 没有配置时置位标记并回调空结果 */
            configManager.defaultConfigUsed.set(true);
            configManager.notifyConfig(null);
            ConfigStore.save(StringDecryptor.decrypt(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
