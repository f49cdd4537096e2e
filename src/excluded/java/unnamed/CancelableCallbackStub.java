/*
 * Handles binder transactions for a cancelable camera callback by detaching the owner's session
 * from the shared CameraState. The owning CameraAnimationCallback supplies both the session id and
 * the CameraState. Codes 1 and 2 both clear CameraState.activeCallback, but only while that slot
 * still holds this session's id, so a newer callback that has taken the slot stays in place.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

public final class CancelableCallbackStub extends RemoteServiceStub {

    public final CameraAnimationCallback owner;

    public CancelableCallbackStub(CameraAnimationCallback owner) {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
        this.owner = owner;
    }

    // Both transactions clear the active callback when it belongs to this session.
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                CameraAnimationCallback obj = this.owner;
                UUID id = obj.session.sessionId;
                CameraState cameraState = obj.cameraState;
                CameraState.ActiveCallback activeCallback = cameraState.activeCallback;
                Intrinsics.areEqual(id, activeCallback != null ? activeCallback.sessionId : null);
                CameraState.ActiveCallback activeCallback2 = cameraState.activeCallback;
                // The ids are compared with Intrinsics.areEqual. An empty slot compares the id
                // with null, which matches only when the session id is itself null.
                if (Intrinsics.areEqual(id, activeCallback2 != null ? activeCallback2.sessionId : null)) {
                    cameraState.activeCallback = null;
                }
                // The reply gets an empty exception header whether or not the slot was cleared, so
                // the caller sees success either way.
                reply.writeNoException();
                return true;
            }
            case 2: {
                CameraAnimationCallback obj = this.owner;
                UUID id = obj.session.sessionId;
                CameraState cameraState = obj.cameraState;
                CameraState.ActiveCallback activeCallback = cameraState.activeCallback;
                Intrinsics.areEqual(id, activeCallback != null ? activeCallback.sessionId : null);
                CameraState.ActiveCallback activeCallback2 = cameraState.activeCallback;
                if (Intrinsics.areEqual(id, activeCallback2 != null ? activeCallback2.sessionId : null)) {
                    cameraState.activeCallback = null;
                }
                reply.writeNoException();
                return true;
            }
            // Any other code returns false, which tells the caller the transaction was not handled
            // here.
            default:
                return false;
        }
    }
}
