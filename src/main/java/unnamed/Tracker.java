package unnamed;

import com.lorvaria.base.utils.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Times the scan parts: logs how long each took from its start to its end. */
public class Tracker {
    public static class Holder {
        public static final Tracker instance = new Tracker();
    }

    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public void trackStart(String name) {
        // A second start for the same name overwrites the first, so the duration then counts from
        // the later one.
        starts.put(name, System.currentTimeMillis());
    }

    public void trackEnd(String name) {
        // remove makes each start log once; an end without a start logs nothing. Wall-clock time
        // is used, so a clock change skews the result.
        Long start = starts.remove(name);
        if (start != null) {
            LogUtils.logd(name + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
