/*
 * Adapts one stored delegate to four callback interfaces. Each method casts the delegate or its
 * argument to the type it needs, so an instance serves only the interfaces matching what it was
 * built with. It forwards results to a notifier callback, wraps flush results for a progress
 * listener, turns a registration response bundle into a string or an IOException, and stores a
 * termination on a DeferrableSurface.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.camera.core.impl.DeferrableSurface;

import java.io.IOException;

public final class ResponseHandler3 implements ResponseCallback, Callback3.Listener, ListenerRegistry.FlushListener, Callback4 {
    public final Object delegate;

    public ResponseHandler3(Object delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.ResponseCallback
    public final void notifyResult(Object result) {
        ((Notifier.Callback) this.delegate).deliver(result);
    }

    @Override // unnamed.ListenerRegistry.FlushListener
    public final void onFlush(Object listener, Result2 result2) {
        ((ProgressBuilder.Listener) listener).report(new ProgressBuilder.Wrapper(result2));
    }

    @Override // unnamed.Callback4
    public final Object parseRegistrationResponse(LoadResult result) {
        try {
            Bundle bundle = (Bundle) result.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Keys are checked in order: registration_id, then unregistered, then error. The first
            // one present decides, so a bundle with both registration_id and error returns the id.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // The error value "RST" becomes INSTANCE_ID_RESET; any other error text becomes the
            // exception message as is.
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string3 != null) {
                throw new IOException(string3);
            }
            // A bundle with none of the three keys is logged with a stack trace and reported as
            // SERVICE_NOT_AVAILABLE.
            Log.w("FirebaseMessaging", "Unexpected response: ".concat(String.valueOf(bundle)), new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            // Every throwable, including the IOExceptions above, is rethrown unchanged, so callers
            // receive a checked IOException that this method does not declare.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.Callback3.Listener
    public final Object attachTermination(Callback3.Termination termination) {
        DeferrableSurface deferrableSurface = (DeferrableSurface) this.delegate;
        // The write is made while holding the surface's lock object C.
        synchronized (deferrableSurface.C) {
            deferrableSurface.L = termination;
        }
        return "DeferrableSurface-termination(" + deferrableSurface + ")";
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without a throws clause; the
        // RuntimeException return type is never reached.
        throw (T) thrown;
    }
}
