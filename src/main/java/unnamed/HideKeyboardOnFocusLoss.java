/*
 * On each focus change, hides the keyboard through the view whose focus changed unless a listed
 * field still has focus; an empty array hides it on every change.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Hides the keyboard once none of the given fields has focus.
 */
public final class HideKeyboardOnFocusLoss implements View.OnFocusChangeListener {
    public final EditText[] editTexts;

    public HideKeyboardOnFocusLoss(EditText[] editTexts) {
        this.editTexts = editTexts;
    }


    @Override
    public final void onFocusChange(View v, boolean focused) {
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }
        KeyboardExtensionsKt.hideKeyboard(v);
    }
}
