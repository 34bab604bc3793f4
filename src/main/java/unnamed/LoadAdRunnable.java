/*
 * Starts loading for the ad chain held by an AdRequestHolder. It first marks the chain as loading.
 * A chain that is not cached looks up an existing loader and reloads. A cached chain creates a new
 * loader and goes straight to onLoaded.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public final class LoadAdRunnable implements Runnable {
    public final AdRequestHolder holder;

    public LoadAdRunnable(AdRequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        AdChainWrapper adChainWrapper = holder.chain;
        adChainWrapper.loading = true;
        StringDecryptor.decrypt("NXsGaAxRs0rljZhJjYtVPCUeD8u+mPlYp3QI9VUU/tbG2+JnsCltFw+G7aIl1/AF");
        if (!adChainWrapper.cached) {
            AdLoader loader = adChainWrapper.findLoader();
            // ready is set before reload or onLoaded runs, so those calls can see whether a loader
            // was obtained.
            adChainWrapper.ready = loader != null;
            adChainWrapper.reload();
        } else {
            AdLoader createdLoader = adChainWrapper.createLoader();
            adChainWrapper.ready = createdLoader != null;
            adChainWrapper.onLoaded();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
