/*
 * Adapter that forwards each connection failure result, unchanged, to the wrapped
 * ConnectionFailedListener.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureListener implements ClientCallbacks.ConnectionCallback {
    /**
     * Must be non-null, otherwise the first failure throws NullPointerException.
     */
    public final ConnectionFailedListener delegate;

    // Constructor to initialize the listener
    public ConnectionFailureListener(ConnectionFailedListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // Call the delegate listener
        delegate.onConnectionFailed(result);
    }
}
