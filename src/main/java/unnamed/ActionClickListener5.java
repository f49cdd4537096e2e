/*
 * Every click dispatches the edit-phone-number action, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener5 implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        ActionDispatcher.Companion.dispatch(PhoneVerificationAction.EditPhoneNumber.INSTANCE);
    }
}
