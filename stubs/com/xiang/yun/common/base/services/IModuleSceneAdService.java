/* Stand-in for the maker's scene-ad module service interface (not served). */
package com.xiang.yun.common.base.services;

import org.json.JSONObject;

public interface IModuleSceneAdService {

    void trackEvent(String event, JSONObject properties);

    boolean isDisableAndroidId();
}
