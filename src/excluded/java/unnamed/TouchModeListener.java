/*
 * Copies touch mode changes into the InputModeHolder read from the owner by setting its modeState
 * to a new InputModeValue: 1 in touch mode and 2 otherwise.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final androidx.compose.ui.platform.cON owner;

    public TouchModeListener(androidx.compose.ui.platform.cON owner) {
        this.owner = owner;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        InputModeHolder inputMode = this.owner.N0;
        int mode = 2;
        if (isInTouchMode) {
            mode = 1;
        }
        inputMode.getClass();
        InputModeValue value = new InputModeValue(mode);
        inputMode.modeState.setValue(value);
    }
}
