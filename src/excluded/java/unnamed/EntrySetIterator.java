/*
 * Entry-set iterator created as an inner instance bound to an ArrayBackedMap, producing an
 * EntryView of that same map for each index passed to getEntry.
 */
package unnamed;

import java.util.Map;

public final class EntrySetIterator extends ArrayBackedMap<Object, Object>.ArrayIterator<Map.Entry<Object, Object>> {
    public final ArrayBackedMap map;

    public EntrySetIterator(ArrayBackedMap owner) {
        owner.super();
        this.map = owner;
    }

    @Override
    public final Object getEntry(int i) {
        return this.map.new EntryView(i);
    }
}
