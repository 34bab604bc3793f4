package unnamed;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;

public final class RangeSetUtils {

    /**
     * Returns {@code true} if {@code rangeSet} contains all the ranges of the given {@code rangesToCheck}.
     */
    public static boolean enclosesAll(RangeSet rangeSet, Iterable rangesToCheck) {
        for (Range p : (Iterable<Range>)rangesToCheck) {
            if (!rangeSet.encloses(p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes each range of {@code rangesToRemove} from {@code rangeSet}.
     */
    public static void removeAll(RangeSet rangeSet, Iterable rangesToRemove) {
        for (Range p : (Iterable<Range>)rangesToRemove) {
            rangeSet.remove(p);
        }
    }

    /**
     * Adds all ranges of {@code rangesToAdd} into {@code rangeSet}.
     */
    public static void addAll(RangeSet rangeSet, Iterable rangesToAdd) {
        for (Range r : (Iterable<Range>)rangesToAdd) {
            rangeSet.add(r);
        }
    }
}
