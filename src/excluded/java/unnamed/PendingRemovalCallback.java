package unnamed;

import com.google.android.gms.common.api.Status;

/** Removes a finished call from the registry's pending results once its status arrives. */
public final class PendingRemovalCallback implements UM1.cON {
    /**
     * Key into the registry's pending map, removed once any status arrives.
     */
    public final Bo3 callback;
    public final yf3 registry;

    public PendingRemovalCallback(yf3 registry, Bo3 callback) {
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final void C(Status status) {
        // Runs for every status, success or failure, undoing the put in ApiCallRunner.L.
        this.registry.C.remove(this.callback);
    }
}
