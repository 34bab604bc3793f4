/*
 * Forwards each reward-video play-again condition result over a bridge, packing the extras Bundle
 * into slot 0 of a one-value parameter set sent as call code 123101.
 */
package com.bytedance.sdk.openadsdk.zv.bh.bh.bh.bh;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import unnamed.CallParams;

public class bh implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Bridge bh;

    public bh(Bridge bridge) {
        // A null bridge is swapped for the default one, so onConditionReturn can call through
        // without checking.
        this.bh = bridge == null ? CallParams.DEFAULT_BRIDGE : bridge;
    }

    @Override
    public void onConditionReturn(Bundle extInfo) {
        CallParams params = CallParams.create(1);
        params.values.put(0, extInfo);
        bh.call(123101, params.build(), Void.class);
    }
}
