/*
 * Receives connection failures for one client key and routes them to the matching client entry of
 * a ClientOwner. onConnectionFailed does no work itself; it posts a ConnectionResultTask to the
 * owner's handler. notifyEntryFailed looks the entry up in the owner's entries map and forwards
 * the result to it.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class GoogleConnectionListener implements ConnectionListener3.Callbacks {

    public final ClientOwner owner;
    public final com.google.android.gms.common.api.cON.coM9 clientCallbacks;
    public final ClientKey clientKey;
    public AccountService client = null;
    public Set pendingCallbacks = null;
    public boolean resolved = false;

    public GoogleConnectionListener(ClientOwner owner, com.google.android.gms.common.api.cON.coM9 clientCallbacks, ClientKey clientKey) {
        this.owner = owner;
        this.clientCallbacks = clientCallbacks;
        this.clientKey = clientKey;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.owner.handler.post(new ConnectionResultTask(this, connectionResult));
    }

    public final void notifyEntryFailed(ConnectionResult connectionResult) {
        ClientEntry entry = (ClientEntry) this.owner.entries.get(this.clientKey);
        // A key with no registered entry is ignored, so a failure that arrives after the entry is
        // gone does nothing.
        if (entry != null) {
            entry.handleConnectionFailure(connectionResult);
        }
    }
}
