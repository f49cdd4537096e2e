/*
 * Deferred action that, when invoked, tags the stored search origin with the source "nearby" and
 * asks the host to show a site or selector for it, passing the stored callback along. It always
 * returns Unit.
 */
package unnamed;

public final class NearbyScanTask implements kotlin.jvm.functions.Function0<Object> {
    public final LocationPickerActionHandler host;
    public final SearchOrigin.RegularOrigin builder;
    public final SearchType.Recent callback;

    public NearbyScanTask(LocationPickerActionHandler handler, SearchOrigin.RegularOrigin origin,
                          SearchType.Recent cancelledCallback) {
        this.host = handler;
        this.builder = origin;
        this.callback = cancelledCallback;
    }

    public final Object invoke() {
        SearchOrigin.RegularOrigin origin = this.builder.withCameFrom("nearby");
        this.host.showSiteOrSelector(origin, this.callback);
        return kotlin.Unit.INSTANCE;
    }
}
