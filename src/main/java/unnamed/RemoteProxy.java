package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a remote binder interface identified by its descriptor.
 */
public class RemoteProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(final IBinder binder, final String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Creates a new Parcel with the interface token already written.
     */
    public final Parcel newRequestParcel() {
        final Parcel data = Parcel.obtain();
        // The interface token must be written before any argument so that the remote side's
        // interface check accepts the parcel.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Executes a transact call and checks the reply for an exception.
     * The data parcel is recycled after this call.
     *
     * @param data The request parcel (will be recycled)
     * @param txCode The transaction code
     */
    public final void transactChecked(final Parcel data, final int txCode) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            binder.transact(txCode, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, so a remote failure
            // surfaces here.
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact throws, so the caller must not reuse
            // data afterwards.
            data.recycle();
            reply.recycle();
        }
    }

}
