package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;

/** The navigable key set of a navigable map, a live view answered by the map. */
public class NavigableKeySet<K, V> extends SortedMapKeySet<K, V> implements NavigableSet<K> {
    public NavigableKeySet(NavigableMap<K, V> map) {
        super(map);
    }

    @Override
    public NavigableMap<K, V> map() {
        // The cast holds because the only constructor takes a NavigableMap.
        return (NavigableMap<K, V>) map;
    }

    @Override
    public K lower(K e) {
        return map().lowerKey(e);
    }

    @Override
    public K floor(K e) {
        return map().floorKey(e);
    }

    @Override
    public K ceiling(K e) {
        return map().ceilingKey(e);
    }

    @Override
    public K higher(K e) {
        return map().higherKey(e);
    }

    @Override
    public K pollFirst() {
        // Polling removes the entry from the map. An empty map gives null.
        return MapHelpers.keyOrNull(map().pollFirstEntry());
    }

    @Override
    public K pollLast() {
        return MapHelpers.keyOrNull(map().pollLastEntry());
    }

    @Override
    public NavigableSet<K> descendingSet() {
        // The map's own descending key set, which is also a live view.
        return map().descendingKeySet();
    }

    @Override
    public Iterator<K> descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public NavigableSet<K> subSet(K fromElement, boolean fromInclusive, K toElement, boolean toInclusive) {
        // The sub-views are key sets of sub-maps, so range checks and removals go through the map.
        return map().subMap(fromElement, fromInclusive, toElement, toInclusive).navigableKeySet();
    }

    @Override
    public NavigableSet<K> subSet(K fromElement, K toElement) {
        // These defaults follow NavigableSet: the lower bound is inclusive and the upper bound
        // exclusive; headSet excludes its bound and tailSet includes it.
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public NavigableSet<K> headSet(K toElement, boolean inclusive) {
        return map().headMap(toElement, inclusive).navigableKeySet();
    }

    @Override
    public NavigableSet<K> headSet(K toElement) {
        return headSet(toElement, false);
    }

    @Override
    public NavigableSet<K> tailSet(K fromElement, boolean inclusive) {
        return map().tailMap(fromElement, inclusive).navigableKeySet();
    }

    @Override
    public NavigableSet<K> tailSet(K fromElement) {
        return tailSet(fromElement, true);
    }
}
