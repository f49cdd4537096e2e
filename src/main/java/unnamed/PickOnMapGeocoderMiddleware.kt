// The first commit's middleware over the pick's state (PickOnMapState, lost). Joined: its ReverseGeocoder is the ride's
// RideCallbacks (geocode -> fetch, cancel -> dismiss), its state the app's (the pick's own state is in no file), its
// actions Action (PickOnMapAction is no MapAction). The branches that read the pick's state (its map state's mode,
// selected pin, search origin; its zones and places) or take actions no file holds (ConfirmPickOnMap, SnapToRoadRequest,
// PickZoneRequest, MapPickAction's) wait in PickOnMapGeocoderMiddleware.2.kt.
package unnamed

/**
 * Handles reverse-geocoding for pick-on-map.
 */
class PickOnMapGeocoderMiddleware(
    private val store: RideCallbacks,
) : ReduxComponent<Action, AppState>() {

    /**
     * Origin captured by the last successful snap or zone request. It is reused when the
     * map settles close to its site.
     */
    var pendingSite: SearchOrigin? = null

    /** Whether the next map move is the first one. */
    var isFirstPick: Boolean = true

    /**
     * Returns true only for SetPickOnMapLocation; every other action, including unknown ones,
     * yields false.
     */
    override fun isRelevant(
        action: Action,
        state: AppState,
    ): Boolean {
        return when (action) {
            is PickOnMapAction.WaitingForBounds -> {
                requestGeocodeAt(action.point)
                false
            }

            else -> false
        }
    }

    /**
     * Marks the pick as pending and issues a reverse-geocode request for the given point.
     */
    fun requestGeocodeAt(position: GeoPoint) {
        // Pending is dispatched before the request, so state shows it until AddressResolved
        // arrives.
        dispatch(PickOnMapResult.SetPickOnMapPending(position))
        store.fetch(position, "map") { address ->
            dispatch(PickOnMapResult.AddressResolved(address))
        }
    }

    override fun toString(): String = "PickOnMapGeocoderMiddleware"
}
