/*
 * Mutable map entry owned by a SmallSortedMap. It is ordered by key through compareTo and equals
 * any Map.Entry with an equal key and value. hashCode follows the Map.Entry rule of key hash XOR
 * value hash. setValue asks the owner to throw if it is immutable before replacing the value.
 */
package unnamed;

import java.util.Map;

public final class SortedFieldEntry implements Comparable, Map.Entry {
    public final Comparable key;
    public Object value;
    public final SmallSortedMap owner;

    public SortedFieldEntry(SmallSortedMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public int compareTo(Object other) {
        // Ordering uses only the keys. Comparing with anything but a SortedFieldEntry throws
        // ClassCastException, and a null key here throws NullPointerException.
        SortedFieldEntry entry = (SortedFieldEntry) other;
        Comparable otherKey = entry.key;
        return key.compareTo(otherKey);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        if (!(key != null ? key.equals((Object) entry.getKey()) : entry.getKey() == null)) {
            return false;
        }
        if (!(value != null ? value.equals(entry.getValue()) : entry.getValue() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int valueHash = 0;
        int keyHash = key == null ? 0 : key.hashCode();
        if (value != null) {
            valueHash = value.hashCode();
        }
        // e.g. key hash 6 and value hash 3 give 5; null parts count as 0.
        return keyHash ^ valueHash;
    }

    @Override
    public Object setValue(Object object) {
        int modCount = SmallSortedMap.modCount;
        // The owner check comes first, so an immutable owner leaves the value unchanged.
        owner.throwIfImmutable();
        Object previous = value;
        value = object;
        return previous;
    }

    @Override
    public String toString() {
        // String.valueOf turns null parts into the text null instead of throwing.
        return TelemetryHooks.concat3(
                String.valueOf(key),
                "=",
                String.valueOf(value)
        );
    }
}
