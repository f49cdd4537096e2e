/*
 * Groups a lock, a volatile cached result that starts as null, and the resource data and
 * dispatcher passed to the constructor.
 */
package unnamed;

public final class SessionHolder {
    public final Object lock = new Object();
    public volatile CompletableResult cachedValue = null;
    public final ResourceData resourceData;
    public final ShutdownableDispatcher callback;

    public SessionHolder(ResourceData resourceData, ProtoSupplier supplier, ShutdownableDispatcher callback) {
        this.resourceData = resourceData;
        this.callback = callback;
    }
}
