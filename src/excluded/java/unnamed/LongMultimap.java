/*
 * Groups several Long values under one key: addEntry fetches the key's collection from map and
 * appends to it, or creates a three-slot ArrayList on the first value for a key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public abstract class LongMultimap extends MultimapBase implements Serializable {
    public transient EntryMap map;

    @Override
    public final boolean addEntry(EntryKey key, Long l) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            ArrayList arrayList = new ArrayList<>(3);
            if (!arrayList.add(l)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            this.map.put(key, arrayList);
            return true;
        }
        // For an existing key the result is whatever that collection's add returns.
        return collection.add(l) ? true : false;
    }
}
