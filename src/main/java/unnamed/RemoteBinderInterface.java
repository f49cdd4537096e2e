/*
 * Describes a remote service contract whose three calls can each fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for remote binder services.
 */
public interface RemoteBinderInterface extends IInterface {

    void reset() throws RemoteException;

    int getVersion() throws RemoteException;

    boolean isSameAs(RemoteBinderInterface other) throws RemoteException;
}
