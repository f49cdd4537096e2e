/*
 * Indexed view bound to one ArrayBackedMap instance; getItem returns the entry at position n of
 * that map's items array.
 */
package unnamed;

public final class TableRowView extends ArrayBackedMap<Object, Object>.IndexedView<Object> {
    public final ArrayBackedMap this_;

    public TableRowView(final ArrayBackedMap this_) {
        this_.super();
        this.this_ = this_;
    }

    @Override
    public final Object getItem(int n) {
        return this.this_.items()[n];
    }
}
