/*
 * Binder interface that checks availability, launches a flow with a request and options, and
 * fetches info for a config.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ReviewService extends IInterface {
   boolean isAvailable() throws RemoteException;

   boolean launchFlow(ReviewRequest request, ReviewOptions options) throws RemoteException;

   ReviewInfo getInfo(ConfigParcel2 config) throws RemoteException;
}
