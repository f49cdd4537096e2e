/*
 * Consumes the back key on release only when the callback returns true; presses and other keys
 * pass through, and the callback must return a Boolean.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class BackPressKeyListener implements View.OnKeyListener {

    public final NoArgFunction callback;

    public BackPressKeyListener(NoArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK && ((Boolean) callback.invoke()).booleanValue();
    }
}
