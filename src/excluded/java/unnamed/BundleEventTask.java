/*
 * Runnable that applies one named event's bundle to the host's event store. The service, bundle
 * and name must all be set before run; a null bundle or service throws NullPointerException.
 * ensureInitialized is called on the store before each store operation, including before the
 * merge.
 */
package unnamed;

import android.os.Bundle;

public final class BundleEventTask implements Runnable {
    public String eventName;
    public ServiceHandler service;
    public Bundle bundle;

    @Override
    public final void run() {
        ServiceHandler handler = this.service;
        Bundle bundle = this.bundle;
        boolean empty = bundle.isEmpty();
        String name = this.eventName;
        ServiceHost host = handler.host;
        // An empty bundle clears the stored values, otherwise they are stored and merged.
        if (empty) {
            EventStore store = host.store;
            ServiceHost.ensureInitialized(store);
            store.clearBundle(name);
        } else {
            EventStore store = host.store;
            ServiceHost.ensureInitialized(store);
            store.storeBundle(bundle, name);
            EventStore mergeStore = host.store;
            ServiceHost.ensureInitialized(mergeStore);
            mergeStore.mergeBundle(bundle, name);
        }
    }
}
