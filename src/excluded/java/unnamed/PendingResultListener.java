/*
 * Notifier that, when fired, clears the pending flag of the owner's listener state. If a
 * registration key exists, it then notifies that key with code 2441.
 */
package unnamed;

public final class PendingResultListener implements ListenerRegistration.Notifier {
    public final RequestHolder owner;
    public PendingResultListener(RequestHolder owner) {this.owner = owner;}
    @Override
    public final void onNotify(LocationUpdateCallback listener) {
        final ListenerState state = (ListenerState) this.owner.state;
        final ListenerRegistration.ListenerKey listenerKey;
        synchronized(state) {
            state.pending = false;
            listenerKey = state.registration.key;
        }

        // The key is read under the state lock, but notifyListener is called after the lock is
        // released.
        if (listenerKey != null) {
            state.notifier.notifyListener(listenerKey, 2441);
        }

    }
}
