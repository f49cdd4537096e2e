/*
 * Adds nothing beyond passing an IBinder and interface name to BinderProxy7.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy3 extends BinderProxy7 {
    public BinderProxy3(IBinder binder, String interfaceName) {
        super(binder, interfaceName);
    }
}
