/*
 * Handles the keyboard Next action on the add-card screen. Focus moves to the form's input when
 * the form is visible; otherwise the keyboard is hidden.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final AddCardScreen fragment;

    public ImeActionListener(AddCardScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            InputForm form = fragment.binding.getForm();
            if (((View) form).getVisibility() == View.VISIBLE) {
                fragment.binding.getForm().getInput().requestFocus();
            } else {
                KeyboardUtils.hideKeyboardIn((androidx.fragment.app.FragmentActivity) fragment.D());
            }
            // Next is reported as handled, while every other action returns false and gets the
            // default handling.
            return true;
        }
        return false;
    }
}
