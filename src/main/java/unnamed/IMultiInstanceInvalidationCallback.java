/*
 * Binder interface for receiving invalidated table names; DESCRIPTOR turns each '$' into '.' once
 * at class initialization.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$','.');

    void onInvalidation(String[] tables) throws RemoteException;
}
