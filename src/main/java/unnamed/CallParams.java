package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;

/** The values of one call through the Pangle bridge, by index; the default bridge answers nothing. */
public final class CallParams {
    /**
     * Answers null to every call, whatever the id or type.
     */
    public static final Bridge DEFAULT_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int id, SparseArray<Object> values, Class<T> type) {
            return null;
        }
    };

    public final SparseArray<Object> values;

    private CallParams(int size) {
        // size is the starting capacity, not a limit.
        values = new SparseArray<>(size);
    }

    public static CallParams create(int size) {
        return new CallParams(size);
    }

    public SparseArray<Object> build() {
        // A clone, so values put after build do not reach the returned array.
        return values.clone();
    }
}
