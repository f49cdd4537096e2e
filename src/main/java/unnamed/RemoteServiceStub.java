/*
 * A Binder registered under the interface descriptor given at construction; onTransact screens
 * incoming transactions and passes the rest to handleTransaction, the hook that serves calls.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {
    public RemoteServiceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Application calls must carry this interface's descriptor; enforceInterface throws
            // SecurityException otherwise, before any arguments are read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // System transactions that Binder itself did not handle also reach this hook.
        return handleTransaction(i, parcel, parcel2);
    }

    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }
}
