/*
 * Runnable that does one of three jobs picked by kind: kind 0 resumes an ApplicationStateHandler,
 * kind 1 calls L on the cOm6 target's u field when it holds a COM4, and any other kind releases a
 * ProxyDeferrableSurface.
 */
package unnamed;

import com.sendbird.android.internal.ApplicationStateHandler;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                ApplicationStateHandler applicationStateHandler = (ApplicationStateHandler) obj;
                H01.F(applicationStateHandler, "");
                applicationStateHandler.onActivityResumedInternal();
                break;
            case 1:
                Object obj2 = ((com.google.android.material.timepicker.cOm6) this.target).u;
                // Nothing happens when u holds another type or null.
                if (obj2 instanceof com.google.android.material.timepicker.COM4) {
                    ((com.google.android.material.timepicker.COM4) obj2).L();
                }
                break;
            default:
                ((ProxyDeferrableSurface) this.target).release();
                break;
        }
    }
}
