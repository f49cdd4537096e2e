/*
 * Runnable that, when run, reports a connection failure built from result code 4 to the owner's
 * connection helper.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureNotifier implements Runnable {

    public final SignInCallbacksStub owner;

    public ConnectionFailureNotifier(SignInCallbacksStub owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.connectionHelper.onConnectionFailed(new ConnectionResult(4));
    }
}
