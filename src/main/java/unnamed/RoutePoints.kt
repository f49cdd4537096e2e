/*
 * Route geometry: a list of points plus an optional list of stops. Two instances are equal when
 * both lists are equal. toString prints only list sizes, not coordinates. EMPTY is a shared
 * instance with no points and null stops.
 */
package unnamed

class RoutePoints(val points: List<GeoPoint>, val stops: List<GeoPoint>?) {

    companion object {
        val EMPTY: RoutePoints = RoutePoints(points = emptyList(), stops = null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutePoints) return false

        if (points != other.points) return false
        if (stops != other.stops) return false

        return true
    }

    override fun hashCode(): Int {
        var result = points.hashCode()

        // Null stops hash as 0, while an empty list hashes as 1, so the two cases give different
        // hashes.
        result = 31 * result + (stops?.hashCode() ?: 0)
        // A constant term, identical for every instance, so it does not affect consistency with
        // equals.
        result = 31 * result + false.hashCode()

        return result
    }

    override fun toString(): String {
        // With null stops the segment is omitted, giving for example "RoutePoints(points.size=3)"
        // instead of "RoutePoints(points.size=3, stops.size=1)".
        val stopsStr = stops?.let { ", stops.size=" + it.size }
        return "${this::class.java.simpleName}(points.size=${points.size}${stopsStr ?: ""})"
    }
}
