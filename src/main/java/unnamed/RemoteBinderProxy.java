/*
 * Minimal IInterface wrapper that keeps the IBinder given at construction and returns it from
 * asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderProxy implements IInterface {
    public final IBinder remote;

    public RemoteBinderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
