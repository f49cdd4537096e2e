// Written from their caller, AppReducer's UpdateDriverRoute (the tracked ride's driver route aligned with its ride
// route; in no file): isSamePoint and bearing. GUESSES: two points are the same within BOUNDS_TOLERANCE in each
// coordinate; bearing is a segment's initial bearing in degrees (Location.distanceBetween's).
package unnamed

import android.location.Location
import kotlin.math.abs

// AppReducer's tolerance for a point lying inside the bounds of two route points
private const val BOUNDS_TOLERANCE = 0.0001f

internal fun isSamePoint(first: GeoPoint, second: GeoPoint): Boolean =
    abs(first.latitude - second.latitude) < BOUNDS_TOLERANCE && abs(first.longitude - second.longitude) < BOUNDS_TOLERANCE

internal fun bearing(segment: Segment): Float {
    val results = FloatArray(2)
    Location.distanceBetween(segment.start.latitude, segment.start.longitude, segment.end.latitude, segment.end.longitude, results)
    return results[1]
}
