/*
 * Single-method contract for passing a KeyEvent on and reporting a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventDispatcher {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
