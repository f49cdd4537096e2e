/*
 * Binder client that sends a Bundle to a remote receiver as one transaction with code 1, using the
 * descriptor given to the base class.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleReceiverProxy extends BinderProxy4 implements ResultCallback7 {

  public BundleReceiverProxy(IBinder binder) {
    super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 1);
  }

  @Override
  public final void onBundle(Bundle bundle) throws RemoteException {
    Parcel parcel = obtainData();
    // The bundle is written after whatever obtainData put in the parcel, so the receiver must read
    // in that order.
    MeasurementParcels.writeParcelable(parcel, bundle);
    send(parcel, 1);
  }
}
