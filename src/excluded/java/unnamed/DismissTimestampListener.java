/*
 * Marks the owning delegate as dismissed and stamps the wall-clock time before calling
 * updateState(false), so that call already sees both new values.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DismissTimestampListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownDelegate owner;

    public DismissTimestampListener(DropdownDelegate delegate) {
        this.owner = delegate;
    }

    @Override
    public final void onDismiss() {
        DropdownDelegate delegate = this.owner;
        delegate.dismissed = true;
        delegate.dismissedTimestamp = System.currentTimeMillis();
        delegate.updateState(false);
    }
}
