/*
 * A Binder base that registers itself under the given interface descriptor and routes each
 * incoming transaction to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {

    public InterfaceStub(String interfaceName) {
        attachInterface(this, interfaceName);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above Binder.LAST_CALL_TRANSACTION (0x00ffffff) are offered to Binder's own
        // handling first. Codes within that range must carry the matching interface token, or
        // enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(data, code);
    }

    public boolean dispatchTransaction(Parcel data, int code) throws RemoteException {
        throw null;
    }
}
