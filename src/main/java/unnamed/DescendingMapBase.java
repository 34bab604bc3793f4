package unnamed;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Ordering;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

/** A navigable map in the reverse order of its forward map, answered by the forward map. */
public abstract class DescendingMapBase<K, V> extends ForwardingMap<K, V> implements NavigableMap<K, V> {
    /**
     * The map this one mirrors. Every query and change goes to it, so both views always agree.
     */
    abstract NavigableMap<K, V> forward();

    /**
     * Iterates the forward map's entries from its last.
     */
    abstract Iterator<Map.Entry<K, V>> entryIterator();

    @Override
    protected final Map<K, V> delegate() {
        return forward();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Comparator<? super K> comparator() {
        Comparator<? super K> forwardComparator = forward().comparator();
        // A null forward comparator means natural order. Reversing it explicitly means callers
        // always get a non-null comparator.
        if (forwardComparator == null) {
            forwardComparator = (Comparator<? super K>) Ordering.natural();
        }
        return Ordering.from(forwardComparator).reverse();
    }

    @Override
    public K firstKey() {
        return forward().lastKey();
    }

    @Override
    public K lastKey() {
        return forward().firstKey();
    }

    /**
     * Each bound flips here: below in this map is above in the forward map. Floor and ceiling swap
     * the same way.
     */
    @Override
    public Map.Entry<K, V> lowerEntry(K key) {
        return forward().higherEntry(key);
    }

    @Override
    public K lowerKey(K key) {
        return forward().higherKey(key);
    }

    @Override
    public Map.Entry<K, V> floorEntry(K key) {
        return forward().ceilingEntry(key);
    }

    @Override
    public K floorKey(K key) {
        return forward().ceilingKey(key);
    }

    @Override
    public Map.Entry<K, V> ceilingEntry(K key) {
        return forward().floorEntry(key);
    }

    @Override
    public K ceilingKey(K key) {
        return forward().floorKey(key);
    }

    @Override
    public Map.Entry<K, V> higherEntry(K key) {
        return forward().lowerEntry(key);
    }

    @Override
    public K higherKey(K key) {
        return forward().lowerKey(key);
    }

    @Override
    public Map.Entry<K, V> firstEntry() {
        return forward().lastEntry();
    }

    @Override
    public Map.Entry<K, V> lastEntry() {
        return forward().firstEntry();
    }

    /**
     * Polling removes from the forward map, so the entry is gone from both views.
     */
    @Override
    public Map.Entry<K, V> pollFirstEntry() {
        return forward().pollLastEntry();
    }

    @Override
    public Map.Entry<K, V> pollLastEntry() {
        return forward().pollFirstEntry();
    }

    /**
     * Reversing twice gives back the forward map itself, not a new view.
     */
    @Override
    public NavigableMap<K, V> descendingMap() {
        return forward();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Size is read from the forward map at each call; nothing is copied.
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return entryIterator();
            }

            @Override
            public int size() {
                return forward().size();
            }
        };
    }

    @Override
    public Set<K> keySet() {
        return navigableKeySet();
    }

    @Override
    public Collection<V> values() {
        return new AbstractCollection<V>() {
            @Override
            public Iterator<V> iterator() {
                return Iterators.transform(entryIterator(), Map.Entry::getValue);
            }

            @Override
            public int size() {
                return forward().size();
            }
        };
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        return new NavigableKeySet<K, V>(this);
    }

    @Override
    public NavigableSet<K> descendingKeySet() {
        return forward().navigableKeySet();
    }

    @Override
    public NavigableMap<K, V> subMap(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
        // The bounds swap because this map's fromKey lies above its toKey in forward order.
        // Example: with descending keys 5..1, subMap(4, true, 2, false) is forward subMap(2,
        // false, 4, true) reversed.
        return forward().subMap(toKey, toInclusive, fromKey, fromInclusive).descendingMap();
    }

    @Override
    public SortedMap<K, V> subMap(K fromKey, K toKey) {
        // These are the SortedMap defaults: subMap includes from and excludes to, headMap excludes
        // its key and tailMap includes it.
        return subMap(fromKey, true, toKey, false);
    }

    @Override
    public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
        // Keys before toKey here are the keys after it in the forward map.
        return forward().tailMap(toKey, inclusive).descendingMap();
    }

    @Override
    public SortedMap<K, V> headMap(K toKey) {
        return headMap(toKey, false);
    }

    @Override
    public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
        return forward().headMap(fromKey, inclusive).descendingMap();
    }

    @Override
    public SortedMap<K, V> tailMap(K fromKey) {
        return tailMap(fromKey, true);
    }

    @Override
    public String toString() {
        return standardToString();
    }
}
