package unnamed

// Written from its callers: RideScreen2 (bindViewModel turns it on, unbindViewModel off, each
// followed by update(), which applies the flag) through MapViewController.gestureTracker.

import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reports the map's camera moves to the controller's listener while enabled: a move started (by
 * the user's gesture or not) and a move cancelled.
 */
class MapGestureTracker(private val controller: MapViewController) {
    var enabled: Boolean = false

    fun update() {
        controller.gestureJob.cancel()
        controller.gestureJob = controller.mapWrapper.cameraFlow
            .onEach { map ->
                if (enabled) {
                    map.setOnCameraMoveStartedListener { reason ->
                        controller.listener?.onCameraMoveStarted(
                            reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
                        )
                    }
                    map.setOnCameraMoveCanceledListener {
                        controller.listener?.onCameraMoveCanceled(false)
                    }
                } else {
                    map.setOnCameraMoveStartedListener(null)
                    map.setOnCameraMoveCanceledListener(null)
                }
            }
            .launchIn(controller.scope)
    }
}
