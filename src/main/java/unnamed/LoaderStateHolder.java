package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** A scheduler's record of its loaders' starts and ends. */
public interface LoaderStateHolder {

    void releaseLoader(AdLoader loader);

    boolean isLoaderAllowed(AdLoader loader);

    void preHandle(AdLoader loader, boolean finished);

    void postHandle(AdLoader loader, boolean finished);
}
