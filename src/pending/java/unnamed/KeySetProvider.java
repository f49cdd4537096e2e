/*
 * Supplier that, on each invoke, returns SetOperations.union of the entry map's key set and the
 * owner's keys, both read at call time.
 */
package unnamed;

public final class KeySetProvider implements uE0 {
    public final MapHolder.MapEntry entry;
    public final MapHolder owner;

    public KeySetProvider(MapHolder.MapEntry entry, MapHolder owner) {
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return SetOperations.union(entry.map.keySet(), (Iterable) owner.keys());
    }
}
