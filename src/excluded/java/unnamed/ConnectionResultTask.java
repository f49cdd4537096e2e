/*
 * Delivers a ConnectionResult to the ApiConnection registered under a listener's clientCallbacks
 * in its owner's connections map, and runs as a Runnable. Nothing happens when no connection is
 * registered, and a result whose Z field is nonzero goes straight to onConnectionFailed. Otherwise
 * the listener is marked resolved and the client is passed either the stored pending callbacks or
 * null plus its own Z(). A SecurityException at that step is logged and reported as a failed
 * connection.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultTask implements Runnable {
    public final GoogleConnectionListener manager;
    public final ConnectionResult result;

    public ConnectionResultTask(GoogleConnectionListener manager, ConnectionResult connectionResult) {
        this.manager = manager;
        this.result = connectionResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GoogleConnectionListener googleConnectionListener = this.manager;
        ApiConnection connection = (ApiConnection) googleConnectionListener.owner.connections.get(googleConnectionListener.clientCallbacks);
        if (connection == null) {
            return;
        }
        ConnectionResult connectionResult = this.result;
        if (!(connectionResult.Z == 0)) {
            connection.onConnectionFailed(connectionResult, null);
            return;
        }
        googleConnectionListener.resolved = true;
        com.google.android.gms.common.api.cON.coM9 client = googleConnectionListener.client;
        // When h() holds, only stored pendingCallbacks are forwarded; if none are stored the task
        // ends without calling i.
        if (client.h()) {
            if (googleConnectionListener.resolved && googleConnectionListener.pendingCallbacks != null) {
                client.i(googleConnectionListener.pendingCallbacks, googleConnectionListener.pendingArguments);
                return;
            }
            return;
        }
        try {
            client.i(null, client.Z());
        } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            client.L("Failed to get service from broker.");
            connection.onConnectionFailed(new ConnectionResult(10), null);
        }
    }
}
