package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the debug ad standard check has found: the records of ads that broke the standard, and
 * whether the check has run.
 */
public final class AdStateHolder {

    public static AdStateHolder instance;

    public boolean checked;
    public long firstResumeTime;
    /**
     * Copy-on-write, so records can be read while the check adds to them without locking; each add
     * copies the list.
     */
    public final List<Record> records = new CopyOnWriteArrayList<>();

    public static synchronized AdStateHolder getInstance() {
        if (instance == null) {
            instance = new AdStateHolder();
        }
        return instance;
    }

    /** The ads kept to the standard: no record of a break. */
    public boolean isStandard() {
        // Also true before the check has run; read checked to tell the two cases apart.
        return records.isEmpty();
    }

    public static final class Record {
        public final String adId;
        public final String problem;

        public Record(String adId, String problem) {
            this.adId = adId;
            this.problem = problem;
        }

        @Override
        public String toString() {
            // Example: "ad1: too small".
            return adId + ": " + problem;
        }
    }
}
