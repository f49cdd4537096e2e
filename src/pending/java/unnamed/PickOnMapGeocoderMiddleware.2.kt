// The rest of PickOnMapGeocoderMiddleware (the first commit's branches of isRelevant's when, moved out of
// src/main/java/unnamed/PickOnMapGeocoderMiddleware.kt). Why they wait: they read the pick's state (MapScreenState's
// mapState with selectedPin, searchOrigin and mode, allZones, places: PickOnMapState, lost) and take actions no file
// holds (PickOnMapAction.ConfirmPickOnMap/SnapToRoadRequest/PickZoneRequest/CameraTargetChange/OriginChanged,
// MapPickAction.SetPickOnMapLocation/BoundsReceived/PlaceConfirmed, PickOnMapResult.OriginResolved), with MapMode,
// SearchOrigin.Location, snapModeFor, ZoneSnapping, resolveOrigin and resolvePlace (in no file); nothing sends them.
// The first block goes first in the when, the second after WaitingForBounds; store.cancel() is store.dismiss().
package unnamed

/*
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

*/
