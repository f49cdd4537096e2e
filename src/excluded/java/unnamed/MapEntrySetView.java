/*
 * Entry-set view over a MutableMap. Membership is checked against the backing map's delegate
 * entries, iteration goes through AsMapEntryIterator, and removal deletes the entry's key from the
 * owner map's delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSetView {
    public final MutableMap backingMap;

    public MapEntrySetView(MutableMap backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final boolean contains(Object obj) {
        Collection entries = backingMap.delegate.entrySet();
        boolean found = false;
        try {
            found = entries.contains(obj);
        } catch (ClassCastException | NullPointerException e) {}
        return found;
    }

    @Override
    public final Iterator iterator() {
        return new AsMapEntryIterator(backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only entries that contains accepts are removed; any other object returns false and
        // leaves the map untouched.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        entry.getClass();
        Object key = entry.getKey();
        var ownerMap = backingMap.owner.delegate;
        Objects.requireNonNull(ownerMap);
        Object removed = null;
        try {
            removed = ownerMap.remove(key);
        } catch (ClassCastException | NullPointerException e) {}
        // The removed value is cast to a Collection and cleared; a null result is skipped.
        Collection collection = (Collection) removed;
        if (collection != null) {
            collection.size();
            collection.clear();
        }
        // Returns true once the entry was found, even if the removal itself raised one of the
        // swallowed exceptions.
        return true;
    }
}
