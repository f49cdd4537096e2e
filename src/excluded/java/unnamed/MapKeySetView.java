/*
 * Delegates contains, isEmpty and size to the wrapped Cx3 map, so the set follows that map's keys
 * as they change.
 */
package unnamed;

public class MapKeySetView extends FilteredSet {
    public final Cx3 map;

    public MapKeySetView(Cx3 hashMap) {
        // Calling getClass rejects a null map with NullPointerException before it is stored.
        hashMap.getClass();
        this.map = hashMap;
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final int size() {
        return map.size();
    }
}
