package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Recyclable, V> {
    public final Map<K, LinkedEntry<K, V>> keyToList = new HashMap<>();
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = this.keyToList.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // unlink, then insert just before the head (tail position)
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            entry.prev = this.head.prev;
            entry.next = this.head;
            this.head.prev = entry;
            entry.prev.next = entry;
            this.keyToList.put(key, entry);
        } else {
            key.recycle();
        }
        if (entry.values == null) {
            entry.values = new ArrayList<>();
        }
        entry.values.add(value);
    }

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> entry = this.keyToList.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            this.keyToList.put(key, entry);
        } else {
            key.recycle();
        }
        // unlink, then insert right after the head
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
        entry.prev = this.head;
        entry.next = this.head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        return entry.pop();
    }

    @Nullable
    public V removeLast() {
        LinkedEntry<K, V> last = this.head.prev;
        while (!last.equals(this.head)) {
            V removed = last.pop();
            if (removed != null) {
                return removed;
            }
            // drop the empty entry from the list and the map
            last.prev.next = last.next;
            last.next.prev = last.prev;
            this.keyToList.remove(last.key);
            last.key.recycle();
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hasEntries = false;
        for (LinkedEntry<K, V> entry = this.head.next; !entry.equals(this.head); entry = entry.next) {
            hasEntries = true;
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            List<V> list = entry.values;
            sb.append(list != null ? list.size() : 0);
            sb.append("}, ");
        }
        if (hasEntries) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    public static class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;
        public List<V> values;

        @Nullable
        public V pop() {
            V obj;
            List<V> list = this.values;
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                obj = this.values.remove(size - 1);
            } else {
                obj = null;
            }
            return obj;
        }

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }
    }
}
