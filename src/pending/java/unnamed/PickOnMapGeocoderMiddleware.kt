package unnamed

/**
 * Handles reverse-geocoding for pick-on-map.
 */
class PickOnMapGeocoderMiddleware(
    private val store: ReverseGeocoder,
) : ReduxComponent<MapAction, MapScreenState>() {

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
        action: MapAction,
        state: MapScreenState,
    ): Boolean {
        return when (action) {
            is PickOnMapAction.ConfirmPickOnMap -> {
                // Only a go-to pin is geocoded on confirm. With no selected pin, or any other pin
                // kind, nothing is requested.
                state.mapState.selectedPin?.takeIf { it.isGoToPin() }?.let { pin ->
                    requestGeocodeAt(pin.position)
                }
                false
            }

            is PickOnMapAction.SnapToRoadRequest ->
                {
                    if (action.success) {
                        val mapState = state.mapState
                        val origin = mapState.searchOrigin
                        // Cleared outside pick-on-map mode, with no origin, or when the origin
                        // sits on a go-to pin. A failed request leaves pendingSite as it was.
                        pendingSite = if (mapState.mode == MapMode.PickOnMap && origin != null && !origin.site.isGoToPin()) {
                            origin
                        } else {
                            null
                        }
                    }
                    false
                }

            is PickOnMapAction.PickZoneRequest ->
                {
                    if (action.success) {
                        val mapState = state.mapState
                        val origin = mapState.searchOrigin
                        pendingSite = if (mapState.mode == MapMode.PickOnMap && origin != null && !origin.site.isGoToPin()) {
                            origin
                        } else {
                            null
                        }
                        // Unlike a snap request, a successful zone request also cancels any
                        // running reverse-geocode.
                        store.cancel()
                    }
                    false
                }

            is MapPickAction.SetPickOnMapLocation ->
                {
                    val origin = state.mapState.searchOrigin
                    // Snap to the nearest site of the zone that contains the new center.
                    val snappedOrigin = if (origin is SearchOrigin.Location) {
                        val snapMode = snapModeFor(state)
                        // Only the origin's zones that also appear in state.allZones are searched.
                        // If no zone holds the center, nothing snaps.
                        val zone = origin.zones.filterZones(state.allZones).firstContainingPointOrNull(action.center)
                        if (zone != null) {
                            val snappingSite = zone.findNearestSnappingSite(action.center, snapMode)
                                ?: run {
                                    // An inconsistency is reported but not thrown. The move then
                                    // falls back to the pending site.
                                    Logger.error(RuntimeException(), "Zone contains point, but no SnappingSite was found.")
                                    null
                                }
                            if (snappingSite != null) {
                                SearchOrigin.Location(origin.point, snappingSite, snapMode, origin.zones)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }

                    // Otherwise keep the pending origin if the map settled right at its site.
                    val resolvedOrigin = snappedOrigin
                        ?: pendingSite?.takeIf { distanceBetween(it.site.position, action.center) < 2.0 }
                    // Sent on every move, even when no origin resolves (null).
                    dispatch(PickOnMapAction.OriginChanged(resolvedOrigin))
                    // Geocoding and camera moves happen only for forced moves or the first move.
                    // Later moves update the origin alone.
                    if (action.forced || isFirstPick) {
                        if (resolvedOrigin == null) {
                            // An address lookup is needed only when neither snapping nor the
                            // pending site gave an origin.
                            requestGeocodeAt(action.center)
                        }
                        val snappingSite = snappedOrigin?.snappingSite
                        if (snappingSite != null) {
                            dispatch(PickOnMapAction.CameraTargetChange(snappingSite.site.position))
                        }
                    }
                    // Cleared after any move, whether or not an origin was found.
                    isFirstPick = false
                    true
                }

            is PickOnMapAction.WaitingForBounds -> {
                requestGeocodeAt(action.point)
                false
            }

            is MapPickAction.BoundsReceived -> {
                val zones = action.zones
                // Without zones in the bounds, no snapping is passed to resolveOrigin.
                val snapping = if (zones != null) ZoneSnapping(snapModeFor(state), zones) else null
                val origin = resolveOrigin(action.center, snapping, state.allZones, state.places)
                dispatch(PickOnMapResult.OriginResolved(origin))
                if (origin is SearchOrigin.Location) {
                    val snappingSite = origin.snappingSite
                    if (snappingSite != null) {
                        dispatch(PickOnMapAction.CameraTargetChange(snappingSite.site.position))
                    }
                }
                false
            }

            is MapPickAction.PlaceConfirmed -> {
                resolvePlace(
                    action.place,
                    state.places,
                    { origin -> dispatch(PickOnMapResult.OriginResolved(origin)) },
                    { position -> requestGeocodeAt(position) },
                )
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
        store.geocode(position, "map") { address ->
            dispatch(PickOnMapResult.AddressResolved(address))
        }
    }

    override fun toString(): String = "PickOnMapGeocoderMiddleware"
}
