package unnamed

// Written from its callers: MapViewController (its camera animator: moveCameraToLatLng while the
// controller is neither locked nor destroyed, ending the animation at once when the map is hidden,
// and stop when user interaction comes back).

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Moves the camera of the latest map [maps] gives toward a target, frame by frame, so the move
 * can be ended (jump to the end) or stopped (stay where it is) from outside.
 */
class CameraAnimator(
    val context: Context,
    val mapWrapper: ReceiverHolder,
    scope: CoroutineScope,
    maps: Flow<GoogleMap>,
    val style: MapConstants
) {
    private var map: GoogleMap? = null
    private var animator: ValueAnimator? = null

    init {
        maps.onEach { map = it }.launchIn(scope)
    }

    /** Stops the running move where it is. */
    fun stop() {
        animator?.cancel()
        animator = null
    }

    /**
     * Moves the camera from where it is to [latLng] at [zoom] in [durationMillis]. Without
     * [animatedZoom] the zoom is set with the first frame. Null while the map is not ready.
     */
    fun moveCameraToLatLng(
        latLng: LatLng,
        zoom: Float,
        animatedZoom: Boolean,
        durationMillis: Int,
        onFinished: (() -> Unit)?
    ): Animator? {
        val map = map ?: return null
        stop()
        val start = map.cameraPosition
        val startTarget = start.target
        val startZoom = start.zoom
        val next = ValueAnimator.ofFloat(0.0f, 1.0f)
        next.duration = durationMillis.toLong()
        next.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            val target = LatLng(
                startTarget.latitude + (latLng.latitude - startTarget.latitude) * fraction,
                startTarget.longitude + (latLng.longitude - startTarget.longitude) * fraction
            )
            val frameZoom = if (animatedZoom) startZoom + (zoom - startZoom) * fraction else zoom
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, frameZoom))
        }
        next.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (animator === animation) {
                    animator = null
                }
                if (!cancelled) {
                    onFinished?.invoke()
                }
            }
        })
        animator = next
        next.start()
        return next
    }
}
