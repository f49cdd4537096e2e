/*
 * Declares camera control for a map; the extension animates with a callback that returns the
 * camera state unchanged.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
interface MapCameraAnimator {
    fun animateCamera(padding: Long, animate: Boolean, callback: (CameraState) -> CameraState)

    fun animateCameraWithOffset(
        location: Long,
        animate: Boolean,
        idleAfterAnimate: Boolean,
        callback: (CameraState) -> CameraState
    )

    fun setCameraEnabled(enabled: Boolean)
}

fun MapCameraAnimator.animateCamera(padding: Long, animate: Boolean) {
    animateCamera(padding, animate) { it }
}
