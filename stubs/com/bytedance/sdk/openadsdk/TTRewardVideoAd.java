/*
 * Stand-in for the Pangle ad SDK's reward video ad (an ad service: not served and not rebuilt):
 * only the callback of its play-again controller, which the app's bridge code implements.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTRewardVideoAd {

    interface RewardAdPlayAgainController {

        interface Callback {
            void onConditionReturn(Bundle extInfo);
        }
    }
}
