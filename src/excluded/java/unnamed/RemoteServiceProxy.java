/*
 * Binder client proxy whose two calls each obtain a request parcel and transact it with a fixed
 * code. Each then reads one value from the reply and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderProxy2 implements RemoteService {
    public RemoteServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final BinderHolder fetchRemoteResult() throws RemoteException {
        Parcel request = obtainRequest();
        Parcel reply = transact(request, 1);
        // The strong binder is read and wrapped before recycle, while the reply parcel is still
        // valid to read.
        BinderHolder result = BinderHolder.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int fetchRemoteCount() throws RemoteException {
        Parcel request = obtainRequest();
        Parcel reply = transact(request, 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
