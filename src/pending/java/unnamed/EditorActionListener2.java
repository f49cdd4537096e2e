/*
 * Moves keyboard focus from the host screen's field to the card form input when the "next" editor
 * action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {

    public EditorActionListener2(AddCardScreen host) {
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // The "next" IME action moves focus on to the card input
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            this.host.binding.getCardForm().getInput().requestFocus();
            handled = true;
        } else {
            handled = false;
        }

        // Returning false for any other action leaves it to the editor's default handling.
        return handled;
    }

    public final AddCardScreen host;
}
