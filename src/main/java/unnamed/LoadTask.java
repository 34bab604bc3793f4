package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** One loader's place in a scheduler's run. */
public class LoadTask {

    /**
     * A task stays bound to one loader.
     */
    public final AdLoader loader;

    public LoadTask(AdLoader loader) {
        this.loader = loader;
    }
}
