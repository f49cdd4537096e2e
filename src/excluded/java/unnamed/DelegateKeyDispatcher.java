/*
 * Forwards key events to an AppCompat delegate: superDispatchKeyEvent returns whatever the
 * delegate's B method gives for the event.
 */
package unnamed;

import android.view.KeyEvent;

public final class DelegateKeyDispatcher implements KeyEventDispatchTarget {
    public final androidx.appcompat.app.cOm6 appCompatDelegate;

    public DelegateKeyDispatcher(androidx.appcompat.app.cOm6 delegate) {
        this.appCompatDelegate = delegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return this.appCompatDelegate.B(event);
    }
}
