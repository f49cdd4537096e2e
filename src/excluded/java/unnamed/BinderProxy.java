/*
 * Adds nothing to BinderStub; the binder and string pass straight through.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BinderStub {
    public BinderProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
