// Written from its callers: RideActionHandler2 (its seven cases, built from the sites that changed),
// OrderAction.ChangeRoute and OrderActionsImpl.changeRoute (list, searchNearAddress into WaypointsRequest).
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A change to an order's route: which of pickup, stops and dropoff moved, and where to. list holds
 * only the changed points, each named by its role, in route order (pickup, stops, dropoff).
 */
sealed class RouteChangeRequest {
    abstract val list: List<RouteWaypoint>

    /** No caller asks for a search near the address; the sites are sent as picked. */
    open val searchNearAddress: Boolean get() = false

    data class Pickup(val pickup: Place.Site) : RouteChangeRequest() {
        override val list get() = listOf(RouteWaypoint.pickup(pickup))
    }

    data class Dropoff(val dropoff: Place.Site?) : RouteChangeRequest() {
        override val list get() = listOf(RouteWaypoint.dropoff(dropoff))
    }

    data class Stops(val stops: List<Place.Site>?) : RouteChangeRequest() {
        override val list get() = RouteWaypoint.stops(stops)
    }

    data class PickupAndDropoff(val pickup: Place.Site, val dropoff: Place.Site?) : RouteChangeRequest() {
        override val list get() = listOf(RouteWaypoint.pickup(pickup), RouteWaypoint.dropoff(dropoff))
    }

    data class PickupAndStops(val pickup: Place.Site, val stops: List<Place.Site>?) : RouteChangeRequest() {
        override val list get() = listOf(RouteWaypoint.pickup(pickup)) + RouteWaypoint.stops(stops)
    }

    data class DropoffAndStops(val dropoff: Place.Site?, val stops: List<Place.Site>?) : RouteChangeRequest() {
        override val list get() = RouteWaypoint.stops(stops) + RouteWaypoint.dropoff(dropoff)
    }

    data class ChangeAll(val pickup: Place.Site, val stops: List<Place.Site>?, val dropoff: Place.Site?) :
        RouteChangeRequest() {
        override val list get() =
            listOf(RouteWaypoint.pickup(pickup)) + RouteWaypoint.stops(stops) + RouteWaypoint.dropoff(dropoff)
    }
}

/** The name OrderActions and OrderActionsImpl give it. */
typealias ChangeRouteRequest = RouteChangeRequest

/** One changed point of a route: its role (StopType2's value) and its site; a null site removes it. */
@Serializable
data class RouteWaypoint(
    @SerialName("type") val type: String,
    @SerialName("site") val site: Place.Site?,
) {
    companion object {
        fun pickup(site: Place.Site) = RouteWaypoint(StopType2.Pickup.value, site)
        fun dropoff(site: Place.Site?) = RouteWaypoint(StopType2.Dropoff.value, site)
        /** A null stop list clears the stops: one entry with no site. */
        fun stops(stops: List<Place.Site>?): List<RouteWaypoint> =
            stops?.map { RouteWaypoint(StopType2.Extrastop.value, it) }
                ?: listOf(RouteWaypoint(StopType2.Extrastop.value, null))
    }
}

/** The body of ApiService.changeWaypoints: the changed points and whether to search near them. */
@Serializable
data class WaypointsRequest(
    @SerialName("waypoints") val waypoints: WaypointsList,
    @SerialName("search_near_address") val searchNearAddress: Boolean,
)

@Serializable
data class WaypointsList(@SerialName("list") val list: List<RouteWaypoint>)
