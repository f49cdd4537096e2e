/*
 * Live view of a map's values. Reads go straight to the map, and iteration wraps the map's entry
 * iterator in MapValueIterator2. Each removal first tries AbstractCollection's iterator-based
 * version. If that throws UnsupportedOperationException, it falls back to finding the keys whose
 * values match and removing them through MutableMap. The casts mean clear, size and the fallbacks
 * need the map to be a MutableMap.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesCollection2 extends AbstractCollection {
    public final BaseMap map;
    public MapValuesCollection2(BaseMap baseMap) {
        this.map = baseMap;
    }
    @Override
    public final void clear() {
        ((MutableMap) this.map).clear();
    }
    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }
    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }
    @Override
    public final Iterator iterator() {
        // Values come from the entry iterator, so their order follows the map's entry set.
        return new MapValueIterator2(this.map.entrySet().iterator(), 1);
    }
    @Override
    public final boolean remove(Object obj) {
        try {
            // AbstractCollection walks iterator() and calls Iterator.remove on the first match;
            // the catch handles iterators that refuse removal.
            return super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            BaseMap baseMap = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) baseMap.entrySet()) {
                // Only the first entry with a matching value is removed, and the method then
                // returns true.
                if (CommonUtils2.equal(obj, entry.getValue())) {
                    Object key = entry.getKey();
                    ((MutableMap) baseMap).remove(key);
                    return true;
                }
            }
            return false;
        }
    }
    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // throw null raises a NullPointerException, so a null argument fails before the map is
            // touched.
            if (collection == null) {
                throw null;
            }
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys are gathered first so the map is not changed while its entry set is being
            // iterated.
            HashSet set = new HashSet();
            BaseMap baseMap = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) baseMap.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    set.add(entry.getKey());
                }
            }
            // Every entry whose value is in the collection goes: with {a=1, b=2, c=1},
            // removeAll([1]) removes keys a and c.
            return ((MutableMap) baseMap).backing.keys().removeAll(set);
        }
    }
    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            HashSet set = new HashSet();
            BaseMap baseMap = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) baseMap.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    set.add(entry.getKey());
                }
            }
            // Keeps only keys whose values are in the collection: with {a=1, b=2, c=1},
            // retainAll([1]) removes b.
            return ((MutableMap) baseMap).backing.keys().retainAll(set);
        }
    }
    @Override
    public final int size() {
        return ((MutableMap) this.map).size();
    }
}
