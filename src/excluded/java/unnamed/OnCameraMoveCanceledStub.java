/*
 * Binder stub for the Maps move-canceled listener interface. Transaction code 1 clears the camera
 * state's moving flag. It also clears the animating flag, unless a pending listener is waiting.
 * Any other code returns false as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Objects;

public final class OnCameraMoveCanceledStub extends RemoteServiceStub {
    public final CameraListener listener;
    public OnCameraMoveCanceledStub(CameraListener state) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
        this.listener = state;
    }
    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        CameraListener cameraListener = this.listener;
        CameraPosition position = ((CameraPositionSource) cameraListener.holder).getPosition();
        CameraState cameraState = (CameraState) cameraListener.state;
        boolean wasAnimating = cameraState.animating;
        Objects.toString(position);
        cameraState.moving = false;
        // A pending listener keeps animating set, so only a cancel with nothing queued ends the
        // animation state.
        if (cameraState.pendingListener == null) {
            cameraState.animating = false;
        }
        // Writes the no-exception header so the caller reads the reply as a success.
        parcel2.writeNoException();
        return true;
    }
}
