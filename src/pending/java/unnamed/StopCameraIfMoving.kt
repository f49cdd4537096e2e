/*
 * Suspend function object that stops any running animation on the camera's controller. A
 * RemoteException is rethrown as an unchecked RuntimeRemoteException, so callers need not declare
 * or catch it.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class StopCameraIfMoving : suspend (CameraHolder) -> Unit {

    override suspend fun invoke(camera: CameraHolder) {
        try {
            camera.controller.stopAnimation()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
