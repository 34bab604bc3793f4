package unnamed;

import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.Comparator;

/** Orders junk items by size, the largest first. */
public class GarbageSizeComparator implements Comparator<SecondLevelGarbageInfo> {

    public GarbageSizeComparator(GarbageFinder finder) {
    }

    @Override
    public int compare(SecondLevelGarbageInfo a, SecondLevelGarbageInfo b) {
        // Arguments are swapped for largest first. Long.compare avoids the overflow that
        // subtracting sizes could cause.
        return Long.compare(b.getGarbageSize(), a.getGarbageSize());
    }
}
