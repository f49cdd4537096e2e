/*
 * Resets the camera, then launches two collectors in the controller's scope. They keep its
 * visibility and camera-idle flags in step with zoom and camera-position events. Each change in
 * visibility is passed on through dispatchStateIfNeeded.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MapViewControllerInit(private val controller: MapViewController) {
    suspend fun run(camera: CameraHolder) {
        // A RemoteException from the reset is rethrown as the unchecked RuntimeRemoteException.
        try {
            camera.camera.reset()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        controller.flows.zoomFlow
            .onEach {
                // A zoom value of 1 marks the camera idle. Any other value, while idle and
                // unlocked, clears idle and records the current zoom in lastZoom.
                if (it == 1) {
                    controller.isCameraIdle = true
                } else if (controller.isCameraIdle && !controller.isLocked) {
                    controller.isCameraIdle = false
                    controller.lastZoom = camera.getPosition().zoom
                }
                // The first zoom event after the view was hidden marks it visible and dispatches
                // the new state once.
                if (!controller.isVisible) {
                    controller.isVisible = true
                    controller.dispatchStateIfNeeded(true, controller.isLocked, controller.isCameraIdle)
                }
            }
            .launchIn(controller.scope)

        controller.flows.cameraPositionFlow
            .onEach {
                // Each camera-position event hides a visible view and dispatches once; while idle
                // and unlocked, it also clears idle and records the zoom, as the zoom collector
                // does.
                if (controller.isVisible) {
                    controller.isVisible = false
                    controller.dispatchStateIfNeeded(false, controller.isLocked, controller.isCameraIdle)
                }
                if (controller.isCameraIdle && !controller.isLocked) {
                    controller.isCameraIdle = false
                    controller.lastZoom = camera.getPosition().zoom
                }
            }
            .launchIn(controller.scope)
    }
}
