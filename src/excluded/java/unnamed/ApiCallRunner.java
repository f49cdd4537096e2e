/*
 * Runs one pending call against a client and turns its failures into a Status passed to the call's
 * c. Z hands the entry's client to the call's b: a RemoteException becomes status 8, a
 * DeadObjectException is also rethrown after that, and a RuntimeException goes through Code as
 * status 10. L stores the call with the flag in registry.C and attaches a PendingRemovalCallback
 * to it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

public final class ApiCallRunner extends Vg3 {
    public final Bo3 call;

    public ApiCallRunner(Bo3 call) {
        super(1);
        this.call = call;
    }

    @Override
    public final void C(Status status) {
        try {
            this.call.c(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void Code(RuntimeException runtimeException) {
        // Status 10 carries the simple class name and message, e.g. "IllegalArgumentException: bad
        // id".
        Status status = new Status(10, Strings.concat(runtimeException.getClass().getSimpleName(), ": ", runtimeException.getLocalizedMessage()), null, null);
        try {
            this.call.c(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void L(yf3 registry, boolean flag) {
        Boolean boolValueOf = Boolean.valueOf(flag);
        registry.C.put(this.call, boolValueOf);
        this.call.C(new PendingRemovalCallback(registry, this.call));
    }

    @Override
    public final void Z(Of3 entry) throws DeadObjectException {
        try {
            com.google.android.gms.common.api.internal.cON pendingCall = this.call;
            com.google.android.gms.common.api.cON.coM9 client = entry.B;
            pendingCall.getClass();
            try {
                pendingCall.b(client);
            } catch (DeadObjectException e) {
                pendingCall.c(new Status(8, e.getLocalizedMessage(), null, null));
                // DeadObjectException is checked, so the RuntimeException handler below lets it
                // reach the caller once its status is set.
                throw e;
            } catch (RemoteException e2) {
                pendingCall.c(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            Code(e3);
        }
    }
}
