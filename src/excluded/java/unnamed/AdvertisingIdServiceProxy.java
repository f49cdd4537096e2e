/*
 * Binder client for a remote advertising-ID service. Each call obtains a request Parcel, writes
 * the interface token, sends it with transact and a transaction code, then reads the reply and
 * recycles it. getId uses code 1 and reads a string; isLimitAdTrackingEnabled uses code 2 and
 * reads an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdsBinderProxy implements AdvertisingIdService {

  public AdvertisingIdServiceProxy(IBinder binder) {
    super(binder);
  }

  @Override
  public final boolean isLimitAdTrackingEnabled() throws RemoteException {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    int i = AdsParcels.INIT;
    // The int 1 is the only argument sent with code 2, written right after the token; the remote
    // side reads it in this order.
    parcel.writeInt(1);
    Parcel parcel2 = transact(parcel, 2);
    // Any nonzero reply int counts as true, so 0 means false and 1 or -1 both mean true.
    boolean z = parcel2.readInt() != 0;
    parcel2.recycle();
    return z;
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    Parcel p1 = transact(parcel, 1);
    String string = p1.readString();
    p1.recycle();
    return string;
  }
}
