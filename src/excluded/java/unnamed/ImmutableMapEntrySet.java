/*
 * Entry-set view of an immutable map: membership is checked by looking the key up in the map,
 * while iteration and array copying go through a list view made on first use and kept in the
 * inherited listView field.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableMapEntrySet(ImmutableMapBase map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // The size comes from the map when the set is built, not from the length of the entries
        // array.
        this.size = map.size();
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        // The list view is created on first use and cached.
        AbstractImmutableList2 list = listView;
        if (list == null) {
            list = new SetListView(this);
            listView = list;
        }
        return list.copyToArray(destination);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object expectedValue = entry.getValue();
            // An entry with a null value never matches; an entry whose value equals the map's
            // value for its key counts as present.
            if (expectedValue != null && expectedValue.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        AbstractImmutableList2 list = listView;
        if (list == null) {
            list = new SetListView(this);
            listView = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return size;
    }
}
