/*
 * A binder proxy that passes the binder and the string to RemoteProxy and adds
 * RemoteBinderInterface.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy6 extends RemoteProxy implements RemoteBinderInterface {
    public BinderProxy6(final IBinder binder, final String str) {
        super(binder, str);
    }
}
