/*
 * Focus listener that stores the new focus state on its owner and refreshes it, and on losing
 * focus also calls n(false) and clears g.
 */
package unnamed;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final Xg0 owner;

    public FocusChangeHandler(Xg0 owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Xg0 owner = this.owner;
        owner.f = hasFocus;
        // k runs after f is written, so it sees the new focus state.
        owner.k();
        if (hasFocus) {
            return;
        }
        owner.n(false);
        owner.g = false;
    }
}
