/*
 * Client-side binder proxy for the integrity service. requestIntegrityToken writes the interface
 * token, the bundle and the callback binder into a parcel and sends it as transaction 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy implements IntegrityService, IInterface {

  public final IBinder remoteBinder;

  public IntegrityServiceProxy(IBinder remoteBinder) {
    this.remoteBinder = remoteBinder;
  }

  @Override
  public final IBinder asBinder() {
    return remoteBinder;
  }

  @Override
  public final void requestIntegrityToken(
      Bundle bundle, IntegrityTokenCallbackStub callback) throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IIntegrityService");
    int marker = ParcelSupport.marker;
    // Marks the bundle as present.
    data.writeInt(1);
    // The bundle must not be null, since its writeToParcel is called directly.
    bundle.writeToParcel(data, /* flags= */ 0);
    data.writeStrongBinder(callback);
    // No reply parcel is passed, so any result arrives only through the callback. The finally
    // recycles the parcel even if transact throws.
    try {
      // One-way transaction.
      remoteBinder.transact(2, data, null, 1);
    } finally {
      data.recycle();
    }
  }
}
