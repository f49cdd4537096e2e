/*
 * Client-side binder proxy: transact sends a caller-built parcel under a transaction code and
 * waits for the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy7 implements IInterface {
  public final IBinder binder;
  public final String descriptor;

  public BinderProxy7(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }

  public final void transact(Parcel in, int code) throws RemoteException {
    Parcel out = Parcel.obtain();
    try {
      binder.transact(code, in, out, 0);
      // Rethrows any exception the remote side wrote into the reply.
      out.readException();
    } finally {
      in.recycle();
      out.recycle();
    }
  }
}
