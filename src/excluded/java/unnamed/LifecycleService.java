/*
 * Binder interface for a remote component. Callers can set a map-ready callback, get a controller,
 * restore saved state and forward lifecycle events; each call can throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface LifecycleService extends IInterface {
    void setCallback(OnMapReadyCallbackStub cb) throws RemoteException;
    BinderHolder getController() throws RemoteException;
    void restoreState(Bundle bundle) throws RemoteException;
    void onCreate() throws RemoteException;
    void onResume() throws RemoteException;
    void onPause() throws RemoteException;
    void onStop() throws RemoteException;
    void onDestroy() throws RemoteException;
}
