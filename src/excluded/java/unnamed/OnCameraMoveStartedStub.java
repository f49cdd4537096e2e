/*
 * Binder stub that receives camera-move-started calls and forwards them to a listener through the
 * shared camera state. It accepts only transaction code 1, whose parcel must hold exactly one int
 * reason. A gesture interrupts any running animation.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Objects;

public final class OnCameraMoveStartedStub extends RemoteServiceStub {
    public final CameraListenerHolder listenerHolder;

    public OnCameraMoveStartedStub(CameraListenerHolder holder) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
        this.listenerHolder = holder;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply) throws RemoteException {
        if(code != 1) {
            // Any other code is reported back as not handled.
            return false;
        }
        int intValue = parcel.readInt();
        ParcelUtils.checkFullyConsumed(parcel);
        CameraListenerHolder holder = this.listenerHolder;
        boolean isGesture = intValue == 1;
        CameraPosition position = ((MapController) holder.map).getCameraPosition();
        CameraMoveState state = (CameraMoveState)holder.state;
        boolean wasAnimating = state.isAnimating;
        Objects.toString(position);
        // A gesture cancels the pending animation and clears the animating flag, so the check
        // below always notifies the listener for gestures.
        if(isGesture && state.isAnimating) {
            state.pendingAnimation = null;
            state.isAnimating = false;
        }
        // Moves that are not gestures and arrive while an animation runs are not forwarded to the
        // listener.
        if(!state.isAnimating) {
            state.listener.onMoveStarted(intValue);
        }
        state.hasMoved = true;
        reply.writeNoException();
        return true;
    }
}
