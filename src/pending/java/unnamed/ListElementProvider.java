/*
 * On each invoke, fetches the item at a fixed index from source.getItems(), fails through
 * NullChecks if it is null, and casts it to DataSource2.
 */
package unnamed;

public final class ListElementProvider implements ValueFactory {
    public final Signature3 source;
    public final int index;

    public ListElementProvider(Signature3 source, int index) {
        super();
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source.getItems().get(this.index);
        NullChecks.checkExpressionValue(obj, "get(...)");
        return (DataSource2)obj;
    }
}
