package unnamed;

import android.util.Log;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/** Logs where a route led. */
final class RouteNavigationCallback implements NavigationCallback {

    @Override
    public void onLost(ARouter.Postcard postcard) {
        // Only logged; nothing else follows from a missing route here.
        Log.w("Route", "no page for " + postcard.getPath());
    }

    @Override
    public void onArrival(ARouter.Postcard postcard) {
        Log.d("Route", "opened " + postcard.getPath());
    }
}
