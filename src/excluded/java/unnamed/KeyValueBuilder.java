/*
 * Collects key and value pairs in one flat list, with keys at even and values at odd positions,
 * then builds a SortedAttributeMap. put skips null keys, keys with empty names and null values.
 * putAll feeds each pair of another map through put.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyValueBuilder implements AttributeMapBuilder {
    public final ArrayList<Object> entries;

    public KeyValueBuilder() {
        this.entries = new ArrayList();
    }

    public final AttributeMap build() {
        // A single pair with a non-null key goes to the constructor without a comparator. Every
        // other list is cleaned and sorted with KEY_COMPARATOR.
        if (this.entries.size() == 2 && this.entries.get(0) != null) {
            return new SortedAttributeMap(this.entries.toArray());
        }
        Object[] entriesArray = this.entries.toArray();
        // Keys sit at even positions; clear the ones whose name is empty.
        for (int i = 0; i < entriesArray.length; i += 2) {
            Keyed key = (Keyed) entriesArray[i];
            if (key != null && key.getKey().isEmpty()) {
                entriesArray[i] = null;
            }
        }
        return new SortedAttributeMap(entriesArray, SortedAttributeMap.KEY_COMPARATOR);
    }

    public final <T> AttributeMapBuilder put(Keyed<T> key, T value) {
        if (key != null && !key.getKey().isEmpty() && value != null) {
            this.entries.add(key);
            this.entries.add(value);
        }
        return this;
    }

    public final AttributeMapBuilder putAll(AttributeMap container) {
        if (container == null) {
            return this;
        }
        container.forEach(this::put);
        return this;
    }

    /**
     * Adopts the given list as the entry store without copying it, so later puts add to the
     * caller's list.
     */
    public KeyValueBuilder(ArrayList list) {
        this.entries = list;
    }
}
