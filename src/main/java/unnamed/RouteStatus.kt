/*
 * Holds one route snapshot. toString prints sizes instead of the point lists and leaves out null
 * fields, for example RouteStatus(points.size=3, eta=12s).
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit

data class RouteStatus(val points: List<GeoPoint>, val stops: List<GeoPoint>?, val isActive: Boolean, val bearing: Double?, val eta: Duration?) {

    override fun toString(): String {
        val stopsText = stops?.let { ", stops.size=${it.size}" } ?: ""
        val bearingText = bearing?.let { ", bearing=$it" } ?: ""
        val etaText = eta?.let { ", eta=${it.toString(DurationUnit.SECONDS)}" } ?: ""
        return "${RouteStatus::class.java.simpleName}(points.size=${points.size}$stopsText$bearingText$etaText)"
    }

    companion object {
        /**
         * EMPTY has no points, is inactive, and leaves every optional field null.
         */
        val EMPTY = RouteStatus(emptyList(), stops = null, isActive = false, bearing = null, eta = null)
    }
}
