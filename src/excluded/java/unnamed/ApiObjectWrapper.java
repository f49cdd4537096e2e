/*
 * Wraps a marker delegate and routes unwrapping, equality and hashing through its remote calls.
 * Two wrappers are equal exactly when the first delegate's isEqualTo accepts the second delegate.
 * Each RemoteException is rethrown as the unchecked RuntimeRemoteException, so callers need no
 * checked handling.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public class ApiObjectWrapper {
    public final MarkerDelegate delegate;

    public ApiObjectWrapper(MarkerDelegate iMarkerDelegate) {
        // Every method dereferences the delegate, so a null is rejected here rather than on first
        // use.
        Checks.checkNotNull(iMarkerDelegate);
        this.delegate = iMarkerDelegate;
    }

    public final Object unwrap() {
        try {
            return ObjectWrappers.unwrap(this.delegate.getWrappedObject());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or foreign object fails this check and returns false without any remote call.
        if (!(obj instanceof ApiObjectWrapper)) {
            return false;
        }
        try {
            return this.delegate.isEqualTo(((ApiObjectWrapper) obj).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.delegate.getHashCode();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
