/*
 * Touch listener that marks a map view controller locked while a finger is down and unlocked on
 * release or cancel. Each real change of the lock notifies the camera listener, with true on lock
 * and false on unlock. The controller is then asked to dispatch its visible, locked and
 * camera-idle state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class PressToggleTouchListener implements View.OnTouchListener {
    public final MapViewController owner;

    public PressToggleTouchListener(final MapViewController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getActionMasked()) {
            // A down event while already locked changes nothing, so a repeated down does not
            // notify twice. Up and cancel are guarded the same way.
            case 0:
                final MapViewController pressedOwner = this.owner;
                if (!pressedOwner.isLocked) {
                    pressedOwner.isLocked = true;
                    final MapViewController.CameraListener listener = pressedOwner.listener;
                    if (listener != null) {
                        listener.onCameraMoveCanceled(true);
                    }
                    final MapViewController stateOwner = this.owner;
                    stateOwner.dispatchStateIfNeeded(stateOwner.isVisible, stateOwner.isLocked, stateOwner.isCameraIdle);
                }
                break;
            case 1:
            case 3:
                final MapViewController releasedOwner = this.owner;
                if (releasedOwner.isLocked) {
                    releasedOwner.isLocked = false;
                    final MapViewController.CameraListener listener2 = releasedOwner.listener;
                    if (listener2 != null) {
                        listener2.onCameraMoveCanceled(false);
                    }
                    final MapViewController stateOwner2 = this.owner;
                    stateOwner2.dispatchStateIfNeeded(stateOwner2.isVisible, stateOwner2.isLocked, stateOwner2.isCameraIdle);
                    break;
                }
                break;
        }
        // Returning true consumes every event, moves included, so the view's own touch handling
        // never receives them.
        return true;
    }
}
