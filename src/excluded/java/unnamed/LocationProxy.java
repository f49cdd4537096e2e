/*
 * Client-side proxy that asks a remote binder for a LocationData. It sends transaction code 3 and
 * reads the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class LocationProxy extends MapDelegateStub implements ProjectionDelegate {
    public LocationProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final LocationData getLastLocation() throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        Parcel transact = transact(obtainRequest, 3);
        Parcelable.Creator<LocationData> creator = LocationData.CREATOR;
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The reply begins with an int flag. 0 means no location and null is returned; any other
        // value means a LocationData follows and its CREATOR builds it.
        LocationData locationData = (LocationData) (transact.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(transact));
        // The reply parcel is recycled only after the value has been read out of it.
        transact.recycle();
        return locationData;
    }
}
