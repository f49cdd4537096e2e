/*
 * Index-based iterator bound to an ArrayBackedMap through owner.super(), whose item at index i is
 * element i of the map's getElements() array.
 */
package unnamed;

public final class IndexedItemAdapter extends ArrayBackedMap<Object, Object>.IndexBasedIterator<Object> {
    public final ArrayBackedMap map;

    public IndexedItemAdapter(ArrayBackedMap owner) {
        this.map = owner;
        owner.super();
    }

    @Override
    public final Object getItem(int i) {
        return this.map.getElements()[i];
    }
}
