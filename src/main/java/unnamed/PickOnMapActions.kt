// Written from their callers: PickOnMapGeocoderMiddleware (the first commit's; the pick's actions it takes and the
// results it sends) and the map pick that sends and reads them (PickOnMapViewHolder, FavoriteCatalogReducer). The first
// commit's files for them are lost, with the pick's state (PickOnMapState); only what the build sends or reads stands:
// the pick on a point whose zones are not known (WaitingForBounds), its address asked (SetPickOnMapPending) and found
// (AddressResolved, the ride geocoder's answer: RideCallbacks is the middleware's ReverseGeocoder). The results are
// favourite modal actions (ScopeMarker), as the picker's events are, so that they reach the favourite's map pick.
package unnamed

/** The map pick's own actions, which PickOnMapGeocoderMiddleware takes. */
sealed class PickOnMapAction : Action {
    /** The pick rests on point and its zones are not known: its address is asked meanwhile. */
    data class WaitingForBounds(val point: GeoPoint) : PickOnMapAction()
}

/** What PickOnMapGeocoderMiddleware finds for the pick. */
sealed class PickOnMapResult : Action, ScopeMarker {
    /** The address at position is asked: the pick's site loads. */
    data class SetPickOnMapPending(val position: GeoPoint) : PickOnMapResult()

    /** The address found (or the failure): a site found becomes the pick's site. */
    data class AddressResolved(val address: kotlin.Result<GeocoderResult>) : PickOnMapResult()
}
