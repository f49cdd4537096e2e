/*
 * Registers as the platform back-invoked callback and passes every back event straight to the
 * stored delegate's c0 method.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedForwarder implements OnBackInvokedCallback {
    public final androidx.appcompat.app.coM9 activityDelegate;

    public BackInvokedForwarder(androidx.appcompat.app.coM9 delegate) {
        this.activityDelegate = delegate;
    }

    public final void onBackInvoked() {
        this.activityDelegate.c0();
    }
}
