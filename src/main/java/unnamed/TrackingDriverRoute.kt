// Moved from the first commit's AppReducer (pending; its UpdateDriverRoute case calls this now): the tracked ride's
// driver route, aligned with its ride route, with the stretch already driven kept as the diff (the driver's marker
// moves along it). Written (in no file): isSamePoint and bearing. GUESSES: two points are the same within
// BOUNDS_TOLERANCE in each coordinate; bearing is a segment's initial bearing in degrees (Location.distanceBetween's).
package unnamed

import android.location.Location
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// tolerance for a point lying on the line through two route points
private const val LINE_TOLERANCE = 0.0002f

// tolerance for a point lying inside the bounds of two route points
private const val BOUNDS_TOLERANCE = 0.0001f

/** The tracking with the driver's [route] (AppReducer's UpdateDriverRoute). */
fun OrderState.TrackingState.withDriverRoute(route: RouteStatus): OrderState.TrackingState {
    var s = this
    // Inserts the driver's first point at index 1 when only the first points differ.
    // For example, ride [A, B] and driver [D, B] give [A, D, B].
    var points = s.rideRoute.points
    val driverPoints = route.points
    if (driverPoints.size >= 2 && points.size >= 2) {
        val oldPoints = points.toMutableList()
        if (!isSamePoint(oldPoints[0], driverPoints[0])
            && isSamePoint(oldPoints[1], driverPoints[1])
        ) {
            oldPoints.add(1, driverPoints[0])
        }
        points = oldPoints
    }

    // With fewer than two points on either route there is nothing to align, so no
    // segment is trimmed.
    val segmentsToRemove = if (driverPoints.size < 2 || points.size < 2) {
        emptyList<Segment>()
    } else {
        val segments = points.zipWithNext { start, end -> Segment(start, end) }
        // With three or more driver points, finds the first ride segment whose start
        // lies on the driver's leg from point 1 to point 2. With two points, it needs
        // an exact match with point 1.
        val segmentIndexToRemove = if (driverPoints.size > 2) {
            val seg = segments.withIndex()
            seg.indexOfFirst {
                val (seg1, seg2) = driverPoints[1]
                val (s4, s5) = driverPoints[2]
                val (f1, f2) = it.value.start

                val a = (seg2 - s5) / (seg1 - s4)
                val b = seg2 - a * seg1

                // For slopes above 1 the error is measured along x, so steep legs are
                // not rejected by small x offsets.
                val onLine = if (a > 1) {
                    val x = (f2 - b) / a
                    abs(x - f1) < LINE_TOLERANCE
                } else {
                    abs(a * f1 + b - f2) < LINE_TOLERANCE
                }

                val onX = min(seg1, s4) - BOUNDS_TOLERANCE <= f1 &&
                        f1 <= max(seg1, s4) + BOUNDS_TOLERANCE
                val onY = min(seg2, s5) - BOUNDS_TOLERANCE <= f2 && f2 <= max(seg2, s5) + BOUNDS_TOLERANCE

                onLine && onX && onY
            }
        } else {
            segments.withIndex().indexOfFirst { isSamePoint(it.value.start, driverPoints[1]) }
        }
        // Every segment before the match counts as already driven. With no match,
        // nothing is trimmed.
        if (segmentIndexToRemove != -1) {
            segments.subList(0, segmentIndexToRemove)
        } else {
            emptyList<Segment>()
        }
    }

    val rideSegments = segmentsToRemove.toMutableList()
    val iterator = rideSegments.iterator()
    var lastSegment: Segment? = null
    // Drops segments of at most 12.0 distance that turn 90 degrees or more.
    // lastSegment advances even past a removed segment. The first segment has angle 0
    // and is never removed.
    while (iterator.hasNext()) {
        val curSegment = iterator.next()
        val angle = if (lastSegment != null) {
            abs(bearing(lastSegment) - bearing(curSegment))
        } else {
            0f
        }
        lastSegment = curSegment
        if (distanceBetween(curSegment.start, curSegment.end) <= 12.0 && angle >= 90f) {
            iterator.remove()
        }
    }

    // Where two kept segments no longer join, segment i is rebuilt from the starts of
    // the unfiltered segments at i and i+1.
    for (i in 0 until rideSegments.size - 1) {
        if (rideSegments[i].end != rideSegments[i + 1].start) {
            val a = segmentsToRemove[i].start
            val b = segmentsToRemove[i + 1].start
            rideSegments[i] = Segment(a, b)
        }
    }

    // One segment leaves the state untouched. None updates only driverRoute and keeps
    // the old diff.
    when (rideSegments.size) {
        0 -> {
            s = s.copy(driverRoute = route)
        }
        1 -> {

        }
        else -> {
            s = s.copy(
                driverRoute = route,
                diff = rideSegments
            )
        }
    }
    return s
}

private fun isSamePoint(first: GeoPoint, second: GeoPoint): Boolean =
    abs(first.latitude - second.latitude) < BOUNDS_TOLERANCE && abs(first.longitude - second.longitude) < BOUNDS_TOLERANCE

private fun bearing(segment: Segment): Float {
    val results = FloatArray(2)
    Location.distanceBetween(segment.start.latitude, segment.start.longitude, segment.end.latitude, segment.end.longitude, results)
    return results[1]
}
