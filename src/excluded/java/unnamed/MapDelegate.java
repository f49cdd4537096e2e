/*
 * Forwards Map operations to the map field of MultiMaps.StringListMap by casting this to that
 * class, using unchecked casts between the generic K and V types and the backing String to
 * List<String> types.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map view that is only ever used as a {@link MultiMaps.StringListMap}; every call goes to that
 * subclass's backing map.
 */
public abstract class MapDelegate<K, V> extends TaggedDecoder implements Map<K, V> {
    /**
     * The int is passed unchanged to the TaggedDecoder constructor.
     */
    public MapDelegate(int i) {
        super(i);
    }

    @Override // java.util.Map
    public final void clear() {
        ((MultiMaps.StringListMap) this).map.clear();
    }

    @Override // java.util.Map
    public Set<Map.Entry<K, V>> entrySet() {
        // The entry, key and value views come from the backing map, so changes made through them
        // reach that map wherever it allows them.
        return (Set<Map.Entry<K, V>>) (Set) ((MultiMaps.StringListMap) this).map.entrySet();
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return ((MultiMaps.StringListMap) this).map.isEmpty();
    }

    @Override // java.util.Map
    public Set<K> keySet() {
        return (Set<K>) ((MultiMaps.StringListMap) this).map.keySet();
    }


    @Override // java.util.Map
    public final V put(K k, V v) {
        // Returns the backing map's previous value for the key, or null when there was none.
        return (V) ((Map) ((MultiMaps.StringListMap) this).map).put(k, v);
    }

    @Override // java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        ((MultiMaps.StringListMap) this).map.putAll((Map<? extends String, ? extends List<String>>) map);
    }

    @Override // java.util.Map
    public final V remove(Object obj) {
        return (V) ((MultiMaps.StringListMap) this).map.remove(obj);
    }

    @Override // java.util.Map
    public int size() {
        return ((MultiMaps.StringListMap) this).map.size();
    }

    @Override // java.util.Map
    public final Collection<V> values() {
        return (Collection<V>) ((MultiMaps.StringListMap) this).map.values();
    }
}
