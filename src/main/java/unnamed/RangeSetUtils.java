package unnamed;

import com.google.common.collect.Range;

public final class RangeSetUtils {

    /**
     * Returns {@code true} if {@code rangeSet} contains all the ranges of the given {@code rangesToCheck}.
     */
    public static boolean enclosesAll(ao0 rangeSet, Iterable rangesToCheck) {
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
    public static void removeAll(ao0 rangeSet, Iterable rangesToRemove) {
        for (Range p : (Iterable<Range>)rangesToRemove) {
            rangeSet.remove(p);
        }
    }

    /**
     * Adds all ranges of {@code rangesToAdd} into {@code rangeSet}.
     */
    public static void addAll(ao0 rangeSet, Iterable rangesToAdd) {
        for (Range r : (Iterable<Range>)rangesToAdd) {
            rangeSet.add(r);
        }
    }
}
