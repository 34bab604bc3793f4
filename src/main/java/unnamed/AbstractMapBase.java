package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** A map whose entries come from entryIterator(); its entry set is a live view over them. */
public abstract class AbstractMapBase<K, V> extends AbstractMap<K, V> {
    @Override
    public abstract int size();

    /**
     * Iterates the entries in ascending key order.
     */
    public abstract Iterator<Map.Entry<K, V>> entryIterator();

    /**
     * Each call returns a new view. AbstractMap's get and containsKey walk it, so lookups take
     * linear time. size() must match the iterator's count.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                return entryIterator();
            }

            @Override
            public int size() {
                return AbstractMapBase.this.size();
            }
        };
    }
}
