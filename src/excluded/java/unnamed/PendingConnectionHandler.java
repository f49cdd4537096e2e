/*
 * Connection handler that registers with the given registry and asks the client owner for
 * attention whenever its pending queue has work at start or resume. The base class's started flag
 * tracks the lifecycle. On stop, if the owner currently holds this handler as its active one, it
 * drops it and clears the owner's pending collection under the owner's shared lock.
 */
package unnamed;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PendingConnectionHandler extends ConnectionHandlerBase {
    public final ClientOwner manager;
    public final PendingQueue queue;

    public PendingConnectionHandler(ConnectionRegistry api, ClientOwner manager, GoogleApiAvailability googleApiAvailability) {
        super(api, googleApiAvailability);
        this.queue = new PendingQueue<>(null);
        this.manager = manager;
        api.register(this);
    }

    @Override
    public final void onStart() {
        started = true;
        if (!this.queue.isEmpty()) {
            // Only a non-empty queue triggers notification, so starting with nothing queued does
            // not involve the owner.
            this.manager.notifyOwner(this);
        }
    }

    @Override
    public final void onResume() {
        // Unlike onStart, this leaves the started flag unchanged.
        if (!this.queue.isEmpty()) {
            this.manager.notifyOwner(this);
        }
    }

    @Override
    public final void onStop() {
        started = false;
        ClientOwner manager = this.manager;
        synchronized (ClientOwner.lock) {
            // Another handler may be active, in which case the owner's state is left alone.
            if (manager.active == this) {
                manager.active = null;
                manager.pending.clear();
            }
        }
    }
}
