/*
 * On every focus gain or loss, reads the owner's current value and passes it straight back to
 * setValue.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final Owner listener;

    public FocusChangeHandler2(Owner owner) {
        this.listener = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Owner owner = this.listener;
        owner.setValue((owner.getValue()));
    }
}
