/*
 * Defers a conversion: the constructor only stores the request, callback, source, position and
 * listener, and invoke later hands them to the element converter reached through owner, copying
 * the result into a list.
 */
package unnamed;

public final class ListLoaderSupplier implements uE0 {
    public final RecyclerRequestConfig owner;
    public final V02 request;
    public final LoaderCallbacks.Callback loaderCallback;
    public final ElementSource dataSource;
    public final int position;
    public final ElementListener listener;

    public ListLoaderSupplier(RecyclerRequestConfig oo, V02 v, LoaderCallbacks.Callback pt, ElementSource df, int a, ElementListener b) {
        this.owner = oo;
        this.request = v;
        this.loaderCallback = pt;
        this.dataSource = df;
        this.position = a;
        this.listener = b;
    }

    @Override
    public final Object invoke() {
        // The converter is looked up on each invoke, so a change to owner's components after
        // construction is seen.
        ElementConverter f = this.owner.context.components.elementConverter;
        V02 protoContainer = this.request;
        LoaderCallbacks.Callback callback = this.loaderCallback;
        ElementSource df = this.dataSource;
        int i = this.position;
        ElementListener obj = this.listener;

        return CollectionUtils.toList((Iterable) f.convertElements(protoContainer, callback, df, i, obj));
    }
}
