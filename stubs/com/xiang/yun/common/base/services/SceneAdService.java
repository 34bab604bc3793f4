/*
 * Stand-in for the maker's scene-ad module, which no registry serves: events go to the app's
 * statistics (the Sensors SDK); the android id is not disabled.
 */
package com.xiang.yun.common.base.services;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public final class SceneAdService implements IModuleSceneAdService {

    @Override
    public void trackEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }
}
