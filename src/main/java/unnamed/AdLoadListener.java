package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoadListener {

    void onAdLoaded(AdResponse ad, AdLoader adLoader);
}
