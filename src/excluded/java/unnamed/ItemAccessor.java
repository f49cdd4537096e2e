/*
 * Supplies a compact map iterator with its items by indexing straight into the map's elements
 * array.
 */
package unnamed;

public final class ItemAccessor extends CompactMapIterator {
    public final CompactMap source;

    public ItemAccessor(CompactMap map) {
        super(map);
        this.source = map;
    }

    @Override
    public final Object getItem(int i) {
        Object obj = CompactMap.ABSENT;
        return this.source.elements()[i];
    }
}
