package unnamed;

import java.util.Map;

/** A map entry whose reads and writes hold the given lock. */
final class SynchronizedEntry<K, V> implements Map.Entry<K, V> {
    private final Map.Entry<K, V> entry;
    private final Object mutex;

    SynchronizedEntry(Map.Entry<K, V> entry, Object mutex) {
        this.entry = entry;
        // A null mutex makes the entry lock on itself. Passing the map's lock serialises entry
        // access with the map's.
        this.mutex = mutex == null ? this : mutex;
    }

    @Override
    public K getKey() {
        // Every call holds the same lock as the map it came from, when that lock was given.
        synchronized (mutex) {
            return entry.getKey();
        }
    }

    @Override
    public V getValue() {
        synchronized (mutex) {
            return entry.getValue();
        }
    }

    @Override
    public V setValue(V value) {
        synchronized (mutex) {
            return entry.setValue(value);
        }
    }

    @Override
    public boolean equals(Object o) {
        synchronized (mutex) {
            return entry.equals(o);
        }
    }

    @Override
    public int hashCode() {
        synchronized (mutex) {
            return entry.hashCode();
        }
    }

    @Override
    public String toString() {
        synchronized (mutex) {
            return entry.toString();
        }
    }
}
