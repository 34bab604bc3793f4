package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapKeySet<K, V> extends MapKeySet<K, V> implements SortedSet<K> {
    public SortedMapKeySet(SortedMap<K, V> sortedMap) {
        super(sortedMap);
    }

    /** Returns the SortedMap underlying this wrapper. */
    public SortedMap<K, V> getSortedMap() {
        return (SortedMap<K, V>) map;
    }

    @Override
    public Comparator<? super K> comparator() {
        return getSortedMap().comparator();
    }

    @Override
    public K first() {
        return getSortedMap().firstKey();
    }

    @Override
    public SortedSet<K> headSet(K toElement) {
        return new SortedMapKeySet<>(getSortedMap().headMap(toElement));
    }

    @Override
    public K last() {
        return getSortedMap().lastKey();
    }

    @Override
    public SortedMap<K, V> map() {
        return getSortedMap();
    }

    @Override
    public SortedSet<K> subSet(K fromElement, K toElement) {
        return new SortedMapKeySet<>(getSortedMap().subMap(fromElement, toElement));
    }

    @Override
    public SortedSet<K> tailSet(K fromElement) {
        return new SortedMapKeySet<>(getSortedMap().tailMap(fromElement));
    }
}
