/*
 * Binder stub for the map-ready callback. For transaction code 1 it reads the map delegate binder
 * from the request. If the binder is in-process it uses the local interface; otherwise it wraps
 * the binder in an iH3 proxy. It then hands the delegate to the stored callback inside an nH0 and
 * writes a no-exception reply. Any other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OnMapReadyCallbackStub extends bx3 {
    public final BC1 callback;

    public OnMapReadyCallbackStub(BC1 bC1) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.callback = bC1;
    }

    @Override
    public final boolean h(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // Stays null when the parcel carries a null binder; the callback then still receives an
        // nH0, wrapping null.
        QP0 delegate = null;
        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof QP0) {
                delegate = (QP0) queryLocalInterface;
            } else {
                delegate = new iH3(readStrongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
            }
        }
        Lz3.C(parcel);
        this.callback.C(new nH0(delegate));
        parcel2.writeNoException();
        return true;
    }
}
