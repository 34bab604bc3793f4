package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.TreeMap;

import org.junit.Test;

public class CollectionPiecesTest {

    @Test
    public void mapValueOrderingOrdersKeysByTheirValues() {
        Map<String, Integer> ages = new HashMap<>();
        ages.put("ann", 30);
        ages.put("bob", 20);
        ages.put("cid", 25);
        // Keys absent from the map get a null value, which nullsFirst sorts ahead of every age.
        // The rest sort by age ascending: bob 20, cid 25, ann 30.
        MapValueOrdering ordering = new MapValueOrdering(Ordering.natural().nullsFirst(), ages);
        assertEquals(Arrays.asList("nobody", "bob", "cid", "ann"),
                ordering.sortedCopy(Arrays.asList("ann", "bob", "nobody", "cid")));
    }

    @Test
    public void twoKeyMapStoresValuesUnderTwoKeysAndIgnoresNullKeys() {
        TwoKeyMap<String, Integer, String> map = new TwoKeyMap<>();
        map.put("a", 1, "a1");
        map.put("a", 2, "a2");
        map.put("b", 1, "b1");
        // Putting an existing pair again replaces its value, so "a" with 1 ends up as "a1'".
        map.put("a", 1, "a1'");
        // A null in either key position is dropped. Neither the null outer key nor "c" gets an
        // entry, which leaves only "a" and "b" for a size of 2.
        map.put(null, 3, "x");
        map.put("c", null, "x");
        assertEquals("a1'", map.map.get("a").get(1));
        assertEquals("a2", map.map.get("a").get(2));
        assertEquals("b1", map.map.get("b").get(1));
        assertEquals(2, map.map.size());
    }

    /**
     * Equality rests on name alone, so separate instances named "a" fall into one group. recycled
     * counts how often the map hands an instance back.
     */
    static final class PoolKey implements Recyclable {
        final String name;
        int recycled;

        PoolKey(String name) {
            this.name = name;
        }

        @Override
        public void recycle() {
            recycled++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PoolKey && ((PoolKey) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }

    @Test
    public void groupedLinkedMapGroupsByKeyAndRemovesFromTheLeastRecentlyUsedGroup() {
        GroupedLinkedMap<PoolKey, Integer> map = new GroupedLinkedMap<>();
        PoolKey a = new PoolKey("a");
        PoolKey b = new PoolKey("b");
        PoolKey a2 = new PoolKey("a");
        map.put(a, 1);
        map.put(b, 2);
        // a2 equals a, so this joins a's group rather than starting a new one, and a2 itself is
        // recycled.
        map.put(a2, 3);
        assertEquals(1, a2.recycled);
        PoolKey a3 = new PoolKey("a");
        // A lookup with an equal key takes out the value put last into that group (3), leaving 1.
        // The probe key is recycled as well.
        assertEquals(Integer.valueOf(3), map.get(a3));
        assertEquals(1, a3.recycled);
        // a was used last, so b's group goes first; the emptied group is dropped and its key recycled
        assertEquals(Integer.valueOf(2), map.removeLast());
        assertEquals(Integer.valueOf(1), map.removeLast());
        assertEquals(1, b.recycled);
        // Once every group is empty, removeLast returns null.
        assertNull(map.removeLast());
        assertNull(map.get(new PoolKey("c")));
    }

    /** A NavigableMapBase over a TreeMap; its sub-maps are NavigableMapBase again. */
    static final class TreeBacked<K, V> extends NavigableMapBase<K, V> {
        /**
         * Polls through the map or its key set write through to this tree, as the final keySet
         * check in the test shows.
         */
        final NavigableMap<K, V> tree;

        TreeBacked(NavigableMap<K, V> tree) {
            this.tree = tree;
        }

        @Override
        public Iterator<Map.Entry<K, V>> entryIterator() {
            return tree.entrySet().iterator();
        }

        @Override
        public Iterator<Map.Entry<K, V>> descendingEntryIterator() {
            return tree.descendingMap().entrySet().iterator();
        }

        @Override
        public int size() {
            return tree.size();
        }

        @Override
        public V get(Object key) {
            return tree.get(key);
        }

        @Override
        public Comparator<? super K> comparator() {
            return tree.comparator();
        }

        @Override
        public NavigableMap<K, V> subMap(K from, boolean fromIn, K to, boolean toIn) {
            // Each range view is wrapped again, so sub-maps keep the navigation methods of
            // NavigableMapBase.
            return new TreeBacked<>(tree.subMap(from, fromIn, to, toIn));
        }

        @Override
        public NavigableMap<K, V> headMap(K to, boolean in) {
            return new TreeBacked<>(tree.headMap(to, in));
        }

        @Override
        public NavigableMap<K, V> tailMap(K from, boolean in) {
            return new TreeBacked<>(tree.tailMap(from, in));
        }
    }

    @Test
    public void navigableMapBaseAndSortedMapKeySetGiveNavigableViews() {
        TreeMap<Integer, String> tree = new TreeMap<>();
        for (int k : new int[] {10, 20, 30, 40}) {
            tree.put(k, "v" + k);
        }
        TreeBacked<Integer, String> map = new TreeBacked<>(tree);
        assertEquals(Integer.valueOf(10), map.firstKey());
        assertEquals(Integer.valueOf(40), map.lastKey());
        // For an absent key such as 25, floor and ceiling go to the neighbours 20 and 30. higher
        // and lower are strict, so 20 gives 30 and 10, and nothing lies below 10.
        assertEquals(Integer.valueOf(20), map.floorKey(25));
        assertEquals(Integer.valueOf(30), map.ceilingKey(25));
        assertEquals(Integer.valueOf(30), map.higherKey(20));
        assertEquals(Integer.valueOf(10), map.lowerKey(20));
        assertNull(map.lowerKey(10));
        assertEquals("v40", map.ceilingEntry(35).getValue());

        NavigableMap<Integer, String> descending = map.descendingMap();
        assertEquals(Integer.valueOf(40), descending.firstKey());
        // In the descending view, floor looks toward larger keys, so floorKey(35) is 40.
        assertEquals(Integer.valueOf(40), descending.floorKey(35));
        assertEquals(Arrays.asList(40, 30, 20, 10), new ArrayList<>(map.descendingKeySet()));
        assertEquals(Arrays.asList("v40", "v30", "v20", "v10"), new ArrayList<>(descending.values()));
        // A descending tailMap from 20 inclusive holds 20 and every smaller key: 20, 10.
        assertEquals(Arrays.asList(20, 10), new ArrayList<>(descending.tailMap(20, true).keySet()));
        assertEquals(Integer.valueOf(30), map.navigableKeySet().ceiling(21));

        // Each poll removes from the backing tree. After 10, 40 and 20 go, only 30 is left.
        assertEquals(Integer.valueOf(10), map.pollFirstEntry().getKey());
        assertEquals(Integer.valueOf(40), map.pollLastEntry().getKey());
        assertEquals(Integer.valueOf(20), map.navigableKeySet().pollFirst());
        assertEquals(ImmutableList.of(30), ImmutableList.copyOf(tree.keySet()));
        // On an empty map, firstEntry gives null.
        assertNull(new TreeBacked<>(new TreeMap<Integer, String>()).firstEntry());

        TreeMap<String, Integer> sorted = new TreeMap<>();
        for (String k : new String[] {"b", "d", "f"}) {
            sorted.put(k, 0);
        }
        SortedMapKeySet<String, Integer> keys = new SortedMapKeySet<>(sorted);
        assertEquals("b", keys.first());
        assertEquals("f", keys.last());
        // headSet excludes its bound and tailSet includes it. "c" and "e" are absent, so only
        // their positions matter.
        assertEquals(Arrays.asList("b"), new ArrayList<>(keys.headSet("c")));
        assertEquals(Arrays.asList("d", "f"), new ArrayList<>(keys.tailSet("c")));
        assertEquals(Arrays.asList("d"), new ArrayList<>(keys.subSet("c", "e")));
        // Removing through the key set removes the entry from the backing map too.
        assertTrue(keys.remove("d"));
        assertFalse(keys.contains("d"));
        assertFalse(sorted.containsKey("d"));
        // A TreeMap in natural order has a null comparator, and the key set reports the same.
        assertTrue(Objects.equals(null, keys.comparator()));
    }

    @Test
    public void rangeSetUtilsAddEncloseAndRemoveEachRange() {
        RangeSet<Integer> set = TreeRangeSet.create();
        RangeSetUtils.addAll(set, Arrays.asList(Range.closed(1, 3), Range.closed(5, 7)));
        assertTrue(RangeSetUtils.enclosesAll(set, Arrays.asList(Range.closed(1, 2), Range.closed(6, 7))));
        // Both ends of [3,5] lie in the set, but 4 falls in the gap between the ranges, so it is
        // not enclosed.
        assertFalse(RangeSetUtils.enclosesAll(set, Arrays.asList(Range.closed(1, 2), Range.closed(3, 5))));
        RangeSetUtils.removeAll(set, Arrays.asList(Range.closed(1, 3)));
        assertEquals(Arrays.asList(Range.closed(5, 7)), new ArrayList<>(set.asRanges()));
    }
}
