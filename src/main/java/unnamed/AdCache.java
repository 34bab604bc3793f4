package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The ad handlers that AdManager.preloadAds builds for a screen: splash, banner and feed. */
public class AdCache {
    /**
     * Each stays null until set. Nothing in this class fills them.
     */
    public XYAdHandler splashLoader;
    public XYAdHandler bannerLoader;
    public XYAdHandler feedLoader;
}
