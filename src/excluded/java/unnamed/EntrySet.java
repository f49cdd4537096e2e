/*
 * Exposes the entries of a CompactHashMap as a live Set. Each operation first asks the map for a
 * delegate Map and, if one exists, forwards to that map's entry set. Otherwise it works on the
 * map's key, value and link arrays directly. Clearing or removing through this view changes the
 * backing map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySet extends AbstractSet {
    public final CompactHashMap backingMap;

    public EntrySet(CompactHashMap hashMap) {
        this.backingMap = hashMap;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object o) {
        CompactHashMap hashMap = this.backingMap;
        Map delegateOrNull = hashMap.getDelegate();
        if (delegateOrNull != null) {
            return delegateOrNull.entrySet().contains(o);
        } else if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) o;
            Object key = entry.getKey();
            int indexOf = hashMap.indexOf(key);
            if (indexOf != -1 && CommonUtils2.areEqual(hashMap.getValues()[indexOf], entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        CompactHashMap hashMap = this.backingMap;
        Map delegateOrNull = hashMap.getDelegate();
        return delegateOrNull != null ? delegateOrNull.entrySet().iterator() : new EntryIterator5(hashMap);
    }

    @Override
    public final boolean remove(Object o) {
        CompactHashMap hashMap = this.backingMap;
        Map delegateOrNull = hashMap.getDelegate();
        if (delegateOrNull != null) {
            return delegateOrNull.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry) o;
            // An uninitialized map holds nothing, so removal reports false without touching the
            // table.
            if (!hashMap.isUninitialized()) {
                int hashMask = hashMap.getHashMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj = hashMap.table;
                Objects.requireNonNull(obj);
                // findEntry matches both key and value, so an entry whose key exists but whose
                // value differs is left in place.
                int findEntry = CompactHashing.findEntry(key, value, hashMask, obj, hashMap.getLinks(), hashMap.getKeys(), hashMap.getValues());
                if (findEntry != -1) {
                    hashMap.compactRemove(findEntry, hashMask);
                    hashMap.size--;
                    hashMap.metadata += 32;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
