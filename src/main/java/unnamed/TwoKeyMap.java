package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class TwoKeyMap<K1, K2, V> {
    public final ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> map = new ConcurrentHashMap<>();

    public void put(K1 key1, K2 key2, V value) {
        if (key1 == null || key2 == null) {
            return;
        }

        if (!map.containsKey(key1)) {
            ConcurrentHashMap<K2, V> newMap = new ConcurrentHashMap<>();
            newMap.put(key2, value);
            ConcurrentHashMap<K2, V> raced = map.putIfAbsent(key1, newMap);
            if (raced != null) {
                raced.put(key2, value);
            }
        } else {
            ConcurrentHashMap<K2, V> existingMap = map.get(key1);
            if (existingMap != null) {
                existingMap.put(key2, value);
            } else {
                ConcurrentHashMap<K2, V> newMap = new ConcurrentHashMap<>();
                newMap.put(key2, value);
                ConcurrentHashMap<K2, V> raced = map.putIfAbsent(key1, newMap);
                if (raced != null) {
                    raced.put(key2, value);
                }
            }
        }
    }
}
