/*
 * Binder interface that requests install referrer data as a Bundle. The nested proxy sends one
 * call to a remote binder and reads the Bundle back from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;

    abstract class Stub extends SignInStubBase implements InstallReferrerService {
        public static final int transactionCode = 0;

        protected Stub() {
            super(null);
        }

        public static final class Proxy2 extends RemoteBinderProxy implements InstallReferrerService {
            public Proxy2(IBinder remote) {
                super(remote);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
                // The request is written as the interface token, then 1 to mark a present Bundle,
                // then the Bundle itself. Because it is written unconditionally, request must be
                // non-null.
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int sentinel = ParcelHelper.sentinel;
                data.writeInt(1);
                request.writeToParcel(data, 0);
                Parcel reply = Parcel.obtain();
                try {
                    // readException rethrows any error reported by the remote side. On failure the
                    // reply is recycled before rethrowing, and data is recycled on every path.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                // A leading 0 in the reply means a null Bundle. Otherwise the Bundle is read with
                // its CREATOR and the reply is recycled.
                Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                reply.recycle();
                return result;
            }
        }
    }
}
