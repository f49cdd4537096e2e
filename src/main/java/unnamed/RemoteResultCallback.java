/*
 * Binder interface for a remote side to report a finished code with a Bundle, status changes with
 * a Bundle, and batches of items.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface RemoteResultCallback extends IInterface {
    void onFinished(final int p0, final Bundle p1) throws RemoteException;

    void onStatusChanged(final int p0, final Bundle p1) throws RemoteException;

    void onBatchReceived(final ArrayList p0) throws RemoteException;
}
