/*
 * Stand-in for the Pangle ad SDK's bridge (see TTRewardVideoAd): a call by id with a set of
 * values by index, answered with a value of the asked type.
 */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface Bridge {
    <T> T call(int id, SparseArray<Object> values, Class<T> type);
}
