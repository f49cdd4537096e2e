/*
 * Passes connection outcomes to the callbacks of the listener given at construction. On success it
 * reports a fixed ConnectionResult constant, and on failure it reports the result it received.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureHandler extends ConnectionTask {
  public final ConnectionListener3 listener;

  public ConnectionFailureHandler(ConnectionListener3 connectionListener3, int i) {
    super(connectionListener3, i, null);
    this.listener = connectionListener3;
  }

  @Override
  public final boolean onSuccess() {
    this.listener.callbacks.onConnectionResult(ConnectionResult.a);
    // Returning true tells the base task that the success case was handled.
    return true;
  }

  @Override
  public final void onFailure(ConnectionResult connectionResult) {
    // getClass() makes a null listener fail with NullPointerException before the callback is
    // called.
    this.listener.getClass();
    this.listener.callbacks.onConnectionResult(connectionResult);
    System.currentTimeMillis();
  }
}
