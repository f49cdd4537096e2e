/*
 * Shows the pairs of an immutable map storage as a read-only list of Map.Entry objects, building a
 * new entry on each get.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList2 extends ImmutableListBase {
    public final ImmutableMapStorage source;

    public ImmutableEntryList2(ImmutableMapStorage storage) {
        super(2);
        this.source = storage;
    }

    @Override
    public final Object get(int i) {
        ImmutableMapStorage source = this.source;
        // Indexes count pairs, 0 to size - 1, while the backing array holds twice that many slots.
        Preconditions2.checkIndex(i, source.size);
        // Keys and values are stored alternately.
        int keyIndex = i + i;
        Object[] keysAndValues = source.keysAndValues;
        Object key = keysAndValues[keyIndex];
        // SimpleImmutableEntry would accept null, so these checks are what reject an empty slot
        // with NullPointerException.
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
