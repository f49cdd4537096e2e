/*
 * Wraps a remote IBinder with its descriptor and sends a prepared request parcel as a blocking
 * transaction, rethrowing any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy5 implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public BinderProxy5(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Both parcels are recycled in finally, so callers must not touch parcel afterwards; the
     * reply's contents are discarded.
     */
    public final void transactAndCheck(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
