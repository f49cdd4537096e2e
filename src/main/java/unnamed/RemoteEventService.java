/*
 * Binder interface to send a timed, named event with a bundle and origin, and to read the
 * interface version.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteEventService extends IInterface {
    void notifyEvent(long time, Bundle bundle, String origin, String name) throws RemoteException;

    int getInterfaceVersion() throws RemoteException;
}
