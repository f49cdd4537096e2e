/*
 * Adds RemoteService2 to BinderProxy4, passing the binder, string and int straight to it.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends BinderProxy4 implements RemoteService2 {
    public BinderConnection(IBinder iBinder, String str, int i2) {
        super(iBinder, str, i2);
    }
}
