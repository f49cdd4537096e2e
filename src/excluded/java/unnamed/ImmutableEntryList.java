/*
 * Presents the pairs stored in an ArrayBackedMap as a read-only list of immutable map entries.
 * Each call reads the map's current size and shared array, so the list reflects the map as it is
 * at that moment.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableList {
    public final ArrayBackedMap map;

    public ImmutableEntryList(final ArrayBackedMap map) {
        super(1);
        this.map = map;
    }

    @Override
    public final Object get(final int n) {
        final ArrayBackedMap map = this.map;
        // Rejects any index outside 0 to size - 1 before the array is touched.
        IndexChecks2.checkElementIndex(n, map.size);
        // Entry n occupies slots 2n and 2n + 1; for n = 3, the key is at 6 and the value at 7.
        final int n2 = n + n;
        // Keys and values are stored alternately in one array.
        final Object[] keysAndValues = map.keysAndValues;
        final Object o = keysAndValues[n2];
        // A null key or value in a slot below size throws NullPointerException.
        Objects.requireNonNull(o);
        final Object o2 = keysAndValues[n2 + 1];
        Objects.requireNonNull(o2);
        return new AbstractMap.SimpleImmutableEntry<>(o, o2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
