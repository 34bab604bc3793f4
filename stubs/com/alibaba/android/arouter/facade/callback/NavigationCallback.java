package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.launcher.ARouter;

/** Stand-in for ARouter's navigation callback: told whether a route's page was found and opened. */
public interface NavigationCallback {

    void onLost(ARouter.Postcard postcard);

    void onArrival(ARouter.Postcard postcard);
}
