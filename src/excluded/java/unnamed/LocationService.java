/*
 * Declares a remote interface, an Android IInterface whose methods may throw RemoteException, for
 * starting and stopping location updates tied to a receiver and a status callback. Three methods
 * are marked deprecated: last location lookup, callback add and callback removal.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

public interface LocationService extends IInterface {
  void requestLocationUpdates(LocationReceiver callbackId, LocationRequest request, StatusCallback callback) throws RemoteException;

  void removeLocationUpdates(LocationReceiver callbackId, StatusCallback callback) throws RemoteException;

  @Deprecated
  Location getLastLocation() throws RemoteException;

  @Deprecated
  void addLocationCallback(CancelToken cancelToken,LocationResultCallback callback) throws RemoteException;

  @Deprecated
  void removeCallback(LocationUpdateRequest callback) throws RemoteException;

  void requestLocationCallback(CancelToken cancelToken, LocationReceiver callback) throws RemoteException;
}
