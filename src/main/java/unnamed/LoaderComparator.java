package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/** The pools' candidates, best first: the highest ecpm, and empty pools (null) last. */
public class LoaderComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == null || b == null) {
            // null sorts after any loader, and two nulls are equal.
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        // b comes before a, giving descending ecpm.
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
