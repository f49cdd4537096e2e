/*
 * Wraps a SignInCallbacks delegate and answers equals and hashCode through the delegate's isSameAs
 * and getVersion. A RemoteException from either is rethrown as the unchecked
 * RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MarkerWrapper {
    public final SignInCallbacks delegate;

    public MarkerWrapper(SignInCallbacks delegate) {
        // A null delegate is rejected here, so equals and hashCode never call through null.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object other) {
        boolean isSameAs = false;
        if(!(other instanceof MarkerWrapper)) {
            return false;
        }
        try {
            isSameAs = delegate.isSameAs(((MarkerWrapper) other).delegate);
            return isSameAs;
        }
        catch(RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public int hashCode() {
        int version;
        try {
            version = delegate.getVersion();
            return version;
        }
        catch(RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
