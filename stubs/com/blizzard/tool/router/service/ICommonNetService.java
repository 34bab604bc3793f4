/* Stand-in for the maker's common network service interface (not served). */
package com.blizzard.tool.router.service;

import org.json.JSONObject;

public interface ICommonNetService {

    /** Gets the app's config from the server and hands it to the callback (null when it can't be had). */
    void getConfig(ConfigCallback callback, boolean refresh);

    interface ConfigCallback {
        void onConfig(JSONObject config);
    }
}
