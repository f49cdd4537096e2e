/*
 * Handles keyboard editor actions for a phone edit view holder, turning Next into a NextAction
 * that is dispatched for that holder through StateBinder.StateBinderDefaults.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneEditViewHolder holder;

    public EditorActionListener(PhoneEditViewHolder phoneEditViewHolder) {
        this.holder = phoneEditViewHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // Only Next dispatches. Done and Previous are consumed silently. Other actions return false
        // so default handling runs.
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                StateBinder.StateBinderDefaults.dispatchAction(this.holder, NextAction.INSTANCE);
                handled = true;
                break;
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_PREVIOUS:
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        // Returning true reports the action as consumed, so the TextView skips its own handling of
        // it, such as moving focus on Next.
        return handled;
    }
}
