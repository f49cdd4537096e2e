package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PhoneEditViewHolder holder;

    public EditorActionListener(PhoneEditViewHolder phoneEditViewHolder) {
        this.holder = phoneEditViewHolder;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // 5, 6 and 7 are the IME actions Next, Done and Previous. Only Next dispatches. Done and
        // Previous are consumed silently. Other actions return false so default handling runs.
        switch (actionId) {
            case 5:
                StateBinder.StateBinderDefaults.dispatchAction(this.holder, NextAction.INSTANCE);
                handled = true;
                break;
            case 6:
            case 7:
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
