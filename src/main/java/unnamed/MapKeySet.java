package unnamed;

import com.google.common.collect.Iterators;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The live key set of a map: it iterates the map's entries as their keys and writes through to the map. */
public class MapKeySet<K, V> extends AbstractSet<K> {
    public final Map<K, V> map;

    public MapKeySet(Map<K, V> map) {
        this.map = map;
    }

    public Map<K, V> map() {
        return map;
    }

    @Override
    public Iterator<K> iterator() {
        // Guava's transformed iterator forwards remove(), so removing through the iterator removes
        // the map entry.
        return Iterators.transform(map().entrySet().iterator(), Map.Entry::getKey);
    }

    @Override
    public int size() {
        return map().size();
    }

    @Override
    public boolean contains(Object o) {
        return map().containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
        // contains() is checked first so the result is right even when the mapped value is null;
        // map.remove returns null in both cases.
        if (contains(o)) {
            map().remove(o);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        // Clears the backing map.
        map().clear();
    }
}
