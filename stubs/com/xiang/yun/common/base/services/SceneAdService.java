/*
 * Stand-in for the maker's scene-ad module, which no registry serves: events go to the app's
 * statistics (the Sensors SDK) and to the SDK's stats store; the android id is not disabled.
 */
package com.xiang.yun.common.base.services;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import unnamed.StatsReporter;

public final class SceneAdService implements IModuleSceneAdService {

    @Override
    public void trackEvent(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
        StatsReporter.track(event, properties);
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }
}
