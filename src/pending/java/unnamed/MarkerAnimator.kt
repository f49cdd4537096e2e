/*
 * Animates a map marker's alpha, fading it in when it is added and out when it is removed, through
 * an ObjectAnimator. fadeTo cancels any running alpha animation, sets the start value, and starts
 * a linear animation whose length scales with the alpha change; EndActionListener carries the
 * Runnable for the end of the animation. The companion exposes Property objects for position,
 * rotation and alpha, so animators can drive those values on any MapMarker.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.RemoteException
import android.util.Property
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlin.math.abs

class MarkerAnimator(val markerId: String) : MapMarker() {
    var valueAnimator: ValueAnimator? = null
    var animator: ObjectAnimator? = null
    var animatorSet: AnimatorSet? = null

    init {
        SystemFileSystem(11)
    }

    val latLngEvaluator = LatLngEvaluator()
    val rotationEvaluator = RotationEvaluator()
    val interpolator = LinearInterpolator()

    override fun onRemove() = fadeTo(alpha, 0f, FadeOutEndAction(1, this))

    override fun onAdd(map: CameraHolder) {
        super.onAdd(map)
        fadeTo(alpha, 1f, DeferredAction3(0, this))
    }

    fun fadeTo(from: Float, to: Float, onEndAction: Runnable) {
        // Cancelling first stops two alpha animations from fighting over the same marker.
        animator?.cancel()

        alpha = from

        // Only the end value is given, so the animator starts from the alpha that was just set.
        animator = ObjectAnimator.ofFloat(this, alphaProperty, to).apply {
            // The duration is 250 ms per full unit of alpha change: fading from 0.2 to 1 takes 0.8
            // * 250 = 200 ms.
            duration = (abs(to - from) * 250L).toLong()
            addListener(EndActionListener(onEndAction))
            start()
        }

    }

    class EndActionListener(val onEndAction: Runnable) : AnimatorListenerBase()

    companion object {
        @JvmField
        val positionProperty: Property<MapMarker, LatLng> =
            object : Property<MapMarker, LatLng>(LatLng::class.java, "position") {
                override operator fun get(obj: MapMarker): LatLng? {
                    return obj.position
                }

                override operator fun set(obj: MapMarker, value: LatLng) {
                    obj.updatePosition(value)
                }
            }

        @JvmField
        val rotationProperty: Property<MapMarker, Float> =
            object : Property<MapMarker, Float>(Float::class.java, "rotation") {
                override operator fun get(obj: MapMarker): Float {
                    return obj.rotation
                }

                // The rotation is always stored in options, and it is pushed to the live marker
                // only when one exists; a RemoteException is rethrown as the unchecked
                // RuntimeRemoteException.
                override operator fun set(obj: MapMarker, value: Float) {
                    val f = value.toFloat()
                    obj.options.rotation = f
                    val el = obj.marker
                    if (el != null) {
                        try {
                            el.C.o(f)
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
            }

        @JvmField
        val alphaProperty: Property<MapMarker, Float> =
            object : Property<MapMarker, Float>(Float::class.java, "alpha") {
                override operator fun get(obj: MapMarker): Float {
                    return obj.alpha
                }

                override operator fun set(obj: MapMarker, value: Float) {
                    obj.alpha = value
                }
            }
    }
}
