package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The live key set of a map: it iterates the map's entries as their keys and writes through to the map. */
public class xm0<K, V> extends AbstractSet<K> {
    public final Map<K, V> oOooo0Oo;

    public xm0(Map<K, V> map) {
        this.oOooo0Oo = map;
    }

    public Map<K, V> o000OOO() {
        return oOooo0Oo;
    }

    @Override
    public Iterator<K> iterator() {
        return new dm0<Map.Entry<K, V>, K>(o000OOO().entrySet().iterator(), Map.Entry::getKey);
    }

    @Override
    public int size() {
        return o000OOO().size();
    }

    @Override
    public boolean contains(Object o) {
        return o000OOO().containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
        if (contains(o)) {
            o000OOO().remove(o);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        o000OOO().clear();
    }
}
