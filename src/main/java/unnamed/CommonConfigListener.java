/*
 * Handles a successful Volley response carrying a config list: the list is set on the
 * CommonSettingConfig singleton and saved as JSON under "COMMON_LIST_CONFIG" in PrefsStore. Then
 * the ConfigLoadState flag is raised and the observer, if any, receives Boolean.TRUE.
 */
package unnamed;

import android.os.Build;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

import java.util.List;

public final class CommonConfigListener implements Response.Listener {
    public final Observer callback;

    public CommonConfigListener(Observer observer) {
        callback = observer;
    }

    @Override
    public final void onResponse(Object response) {
        final Observer observer = callback;
        // The response must be a List, otherwise the cast throws before anything is stored.
        final List resp = (List) response;
        String respString = JSON.toJSONString(resp);
        CommonSettingConfig.getInstance().setConfigList(resp);
        PrefsStore.putString("COMMON_LIST_CONFIG", respString);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The flag is set only after the list is held in memory and written to PrefsStore.
        ConfigLoadState.setLoaded(true);
        // The observer is optional; a null one is skipped.
        if (observer != null) {
            observer.onChanged(Boolean.TRUE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
