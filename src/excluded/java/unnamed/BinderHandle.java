/*
 * Wraps an IBinder, a string and an int, passing all three unchanged to BinderProxy4.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHandle extends BinderProxy4 {
    public BinderHandle(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
