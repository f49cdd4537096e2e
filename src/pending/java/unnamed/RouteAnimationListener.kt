/*
 * Moves a marker along a route: the integer part of the animated value picks the segment, and the
 * fraction sets the position within it by linear interpolation of latitude and longitude. Values
 * past the last segment are ignored.
 */
package unnamed

import android.animation.ValueAnimator
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class RouteAnimationListener(
    val segments: List<Segment>,
    val target: MarkerAnimator,
    val fractions: ArrayList<Float>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(it: ValueAnimator) {
        val value = it.animatedValue as Float
        // For example, 2.25 selects segment 2 at a quarter of its length, with the rotation
        // already finished.
        val segmentIndex = value.toInt()
        if (segmentIndex >= segments.size) return
        val segment = segments[segmentIndex]
        val fraction = value - segmentIndex
        // The rotation completes within the first tenth of each segment.
        val rotation = target.evaluator.evaluate(
            if (fraction < 0.1f) fraction / 0.1f else 1.0f,
            fractions[segmentIndex],
            fractions[segmentIndex + 1]
        )
        target.state.bearing = rotation
        val marker = target.marker
        if (marker != null) {
            // A RemoteException from the delegate is rethrown unchecked as RuntimeRemoteException.
            try {
                marker.delegate.setRotation(rotation)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        val start = segment.start
        val end = segment.end
        val progress = fraction.toDouble()
        val point = Coordinate(
            (end.latitude - start.latitude) * progress + start.latitude,
            (end.longitude - start.longitude) * progress + start.longitude
        )
        Segment(start, point)
        target.setPosition(toLatLng(point))
    }
}
