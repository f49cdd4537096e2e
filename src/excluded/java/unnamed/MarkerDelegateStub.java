/*
 * Handles the marker-click callback as a binder transaction. Code 1 reads an optional marker
 * binder, checks that the parcel is fully read, asks the listener whether the click was handled
 * and writes that flag to the reply. Any other code returns false without touching either parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerDelegateStub extends RemoteServiceStub {
    public MarkerDelegateStub(String str) {
        super(str);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        MarkerDelegate markerDelegate;
        boolean clicked;
        if (code != 1) {
            return false;
        }
        IBinder strongBinder = data.readStrongBinder();
        if (strongBinder == null) {
            markerDelegate = null;
        } else {
            // A binder from the same process yields its local delegate object directly; a remote
            // binder is wrapped in a proxy that uses the same interface descriptor. A null binder
            // reaches the listener as a wrapper around null.
            IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            markerDelegate = iInterfaceQueryLocalInterface instanceof MarkerDelegate ? (MarkerDelegate) iInterfaceQueryLocalInterface : new MapObjectProxy(strongBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
        }
        ParcelUtils.checkFullyConsumed(data);
        // The cast requires the concrete object to be a MarkerClickStub; any other subclass gets a
        // ClassCastException here.
        MarkerClickStub markerClickStub = (MarkerClickStub) this;
        clicked = markerClickStub.listener.onMarkerClick(new ApiObjectWrapper(markerDelegate));
        reply.writeNoException();
        // The reply encodes the listener's answer as 1 for true and 0 for false, after the
        // no-exception marker.
        reply.writeInt(clicked ? 1 : 0);
        return true;
    }
}
