// Written from its callers: MapStateReducer (the ride map's pickup state under the geocoder's actions,
// PickupStateReducer.reduce(action, pickupState), the rest handed to StatusReducer; a gesture marks it
// pickupState.withStatus(Loading); the map's detail, the booking step kept when going back to the map, is reset
// whenever the pickup moves: detail.reset()) and RideGeocoderMiddleware (OriginAction: the startup position it seeds
// and geocodes as "startup_gps", the origin built from a picked place, the geocoder's answer for the map's resting
// point).
package unnamed

/** The ride's pickup (SiteState) as the geocoder finds it. */
object PickupStateReducer {

    fun reduce(action: OriginAction, state: SiteState): SiteState {
        // A geocoded address becomes the pickup; the startup seed, a picked origin and a point with no address (or a
        // failed request) are the first commit's StatusReducer's.
        val found = (action as? OriginAction.Geocoded)?.result?.getOrNull()
        val location = found?.location
        return if (found != null && location != null) {
            SiteState(originAt(location, found.zones), LoadState2.Done)
        } else {
            StatusReducer.reduce(action, state)
        }
    }

    /**
     * The site found, snapped to the pickup point of the zone around it when a zone holds it (as the geocoder's
     * middleware snaps a resting position); without zones it is a plain origin.
     */
    private fun originAt(location: Place.Site, zones: List<Zone>?): SearchOrigin {
        if (zones == null) return SearchOrigin.RegularOrigin(location)
        val zone = zones.filterTimeSensitiveZones().firstContainingPointOrNull(location.position)
        val snappingSite = zone?.findNearestSnappingSite(location.position, StopType.Pickup)
        return SearchOrigin.ZonedOrigin(location, snappingSite, StopType.Pickup, zones)
    }
}

/** The same pickup with another load status. */
fun SiteState.withStatus(status: LoadState2): SiteState = copy(status = status)

/** The map's detail once the pickup moved: the route drawn from the old pickup no longer holds, so it is emptied. */
fun ScreenState4.reset(): ScreenState4 = copy(route = RoutePoints.EMPTY)
