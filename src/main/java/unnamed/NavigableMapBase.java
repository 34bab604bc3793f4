package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

/**
 * Navigable map whose lookups are built from its ascending and descending entry iterators.
 */
@GwtIncompatible
public abstract class NavigableMapBase<K, V> extends AbstractMapBase<K, V> implements NavigableMap<K, V> {
    @Override
    public Map.Entry<K, V> ceilingEntry(K key) {
        return tailMap(key, true).firstEntry();
    }

    @Override
    public K ceilingKey(K key) {
        return MapHelpers.keyOrNull(tailMap(key, true).firstEntry());
    }

    @Override
    public NavigableSet<K> descendingKeySet() {
        return descendingMap().navigableKeySet();
    }

    @Override
    public NavigableMap<K, V> descendingMap() {
        return new DescendingMap();
    }

    @Override
    public Map.Entry<K, V> firstEntry() {
        return BoostHelper.getNextOrDefault(entryIterator(), null);
    }

    @Override
    public K firstKey() {
        Map.Entry<K, V> entry = firstEntry();
        if (entry == null) {
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @Override
    public Map.Entry<K, V> floorEntry(K key) {
        return headMap(key, true).lastEntry();
    }

    @Override
    public K floorKey(K key) {
        return MapHelpers.keyOrNull(headMap(key, true).lastEntry());
    }

    @Override
    public SortedMap<K, V> headMap(K toKey) {
        return headMap(toKey, false);
    }

    @Override
    public Map.Entry<K, V> higherEntry(K key) {
        return tailMap(key, false).firstEntry();
    }

    @Override
    public K higherKey(K key) {
        return MapHelpers.keyOrNull(tailMap(key, false).firstEntry());
    }

    @Override
    public Set<K> keySet() {
        return new NavigableKeySet<K, V>(this);
    }

    @Override
    public Map.Entry<K, V> lastEntry() {
        return BoostHelper.getNextOrDefault(descendingEntryIterator(), null);
    }

    /**
     * Iterates the entries in descending key order.
     */
    public abstract Iterator<Map.Entry<K, V>> descendingEntryIterator();

    @Override
    public K lastKey() {
        Map.Entry<K, V> entry = lastEntry();
        if (entry == null) {
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @Override
    public Map.Entry<K, V> lowerEntry(K key) {
        return headMap(key, false).lastEntry();
    }

    @Override
    public K lowerKey(K key) {
        return MapHelpers.keyOrNull(headMap(key, false).lastEntry());
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        return new NavigableKeySet<K, V>(this);
    }

    @Override
    public Map.Entry<K, V> pollFirstEntry() {
        return BoostHelper.takeNext(entryIterator());
    }

    @Override
    public Map.Entry<K, V> pollLastEntry() {
        return BoostHelper.takeNext(descendingEntryIterator());
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        return tailMap(fromKey, true);
    }

    public final class DescendingMap extends DescendingMapBase<K, V> {
        @Override
        NavigableMap<K, V> forward() {
            return NavigableMapBase.this;
        }

        @Override
        Iterator<Map.Entry<K, V>> entryIterator() {
            return descendingEntryIterator();
        }
    }
}
