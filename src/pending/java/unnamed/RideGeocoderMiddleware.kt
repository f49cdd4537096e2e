package unnamed

/**
 * Reacts to map and pickup actions for one rideContext, starting geocode requests and dispatching
 * resolved movements. Every fetching or dismissing branch dereferences geocodeCallbacks with !!,
 * so it must be non-null when those actions arrive.
 */
class RideGeocoderMiddleware(
    val rideContext: RideContext,
    val geocodeCallbacks: RideCallbacks?
) : ReduxComponent<Action, State>() {
    /**
     * The origin remembered when a gesture starts. PositionChanged reuses it while the position
     * stays within 2.0 of it.
     */
    var snappedSite: SearchOrigin? = null
    /**
     * True until the first PositionChanged that finds ride points, whichever branch it takes.
     */
    var isStartup = true

    /**
     * A non-MapAction action or a non-AppState state throws ClassCastException. Only
     * PositionChanged returns true; the other branches act by side effect and return false.
     */
    override fun isRelevant(action: Action, state: State): Boolean {
        val action = action as MapAction
        val state = state as AppState
        val info = action.context == rideContext
        var result = false
        if (info) {
            when (action) {
                is MapMovement.MapGestureMovement -> {
                    // Keeps the origin only when it has loaded (Done) and is not a go-to pin.
                    // Otherwise snappedSite becomes null.
                    if (action.byGesture && state.ridePoints(rideContext) != null) {
                        val rideOrigin = state.getPermissionState(rideContext)?.takeIf {
                            val origin = it.origin
                            it.status == LoadState.Done && origin != null && !origin.site.isGoToPin()
                        }
                        snappedSite = rideOrigin?.origin
                        geocodeCallbacks!!.dismiss()
                    }
                }
                is RebookRide -> {
                    geocodeCallbacks!!.fetch(action.orderId.site.position, "map", GeocodeCallback(this, 3, "map"))
                }
                is PickupAction.PositionChanged -> {
                    val points = state.ridePoints(rideContext)
                    if (points == null) {
                        // With no ride points, the position passes on as a plain Moved, with no
                        // snapping or geocoding.
                        dispatch(MapMovement.Moved(action.position, action.context, action.byGesture))
                    } else {
                        val originState = points.originState
                        val current = originState.origin
                        // a site snapped to the pickup zone under the new position, if there is one
                        val snapped = if (current is SearchOrigin.ZoneSite) {
                            val role = SiteRole.Pickup
                            // Only zones kept by filterTimeSensitiveZones are hit-tested, and the
                            // first one containing the position wins.
                            val zones = current.zones.filterTimeSensitiveZones()
                            val position = action.position
                            val zone = zones.firstContainingPointOrNull(position)
                            if (zone != null) {
                                val site = zone.findNearestSnappingSite(position, role)
                                    ?: run {
                                        // The error is reported, and the move then counts as
                                        // unsnapped.
                                        reportError("Zone contains point, but no SnappingSite was found.")
                                        null
                                    }
                                if (site != null) {
                                    SearchOrigin.ZoneSite(current.place, site, role, current.zones)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        // otherwise keep the last snapped site while the position stays near it
                        val target = snapped ?: snappedSite?.takeIf {
                            // For example, a distance of 1.5 keeps the earlier site, while 2.0 or
                            // more drops it.
                            distanceBetween(it.site.position, action.position) < 2.0
                        }
                        val context = action.context
                        val position = action.position
                        val byGesture = action.byGesture
                        dispatch(MapMovement.Resolved(context, position, byGesture, target))
                        // A programmatic move after startup only seeds an empty origin and
                        // geocodes it as "startup_gps". Gesture moves and the first move geocode
                        // unless a site was snapped or kept.
                        if (!byGesture && !isStartup) {
                            if (originState.origin == null) {
                                dispatch(OriginAction.StartupPosition(position, rideContext))
                                geocodeCallbacks!!.fetch(position, "startup_gps", GeocodeCallback(this, 3, "startup_gps"))
                            }
                        } else {
                            if (target == null) {
                                geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                            }
                            val snappingSite = snapped?.snappingSite
                            if (snappingSite != null) {
                                // The map centers only on a site snapped just now, not on a reused
                                // snappedSite.
                                dispatch(MapMovement.CenterOn(snappingSite.site.position, context))
                            }
                        }
                        isStartup = false
                    }
                    result = true
                }
                is GeocodeAction.Request -> {
                    val source = action.source
                    val callback = GeocodeCallback(this, 3, source)
                    geocodeCallbacks!!.fetch(action.position, source, callback)
                }
                is PickupAction.PlaceSelected -> {
                    // The service comes from the first present of request, offer and booking.
                    // Offer and booking also need a car class, or the service is null.
                    val service = if (state.rideRequest(rideContext) != null) {
                        val request = state.rideRequest(rideContext)
                        if (request != null) requestService(request) else null
                    } else if (state.rideOffer(rideContext) != null) {
                        val offer = state.rideOffer(rideContext)
                        val carClass = state.offerCarClass(rideContext)
                        if (offer != null && carClass != null) offerService(offer, carClass) else null
                    } else if (state.rideBooking(rideContext) != null) {
                        val booking = state.rideBooking(rideContext)
                        val carClass = state.bookingCarClass(rideContext)
                        if (booking != null && carClass != null) bookingService(booking, carClass) else null
                    } else {
                        null
                    }
                    val zones = action.zones
                    // Null zones mean the origin is built without snapping zones.
                    val snappingZones = if (zones != null) SnappingZones(SiteRole.Pickup, zones) else null
                    val filter = SearchFilter.ByService(service)
                    val areas = state.regionConfig()?.areas
                    val origin = buildOrigin(action.place, snappingZones, filter, areas)
                    dispatch(OriginAction.Update(rideContext, origin))
                    // The map centers only when the built origin is a zone site with a snapping
                    // site.
                    if (origin is SearchOrigin.ZoneSite) {
                        val site = origin.snappingSite
                        if (site != null) {
                            dispatch(MapMovement.CenterOn(site.site.position, rideContext))
                        }
                    }
                }
                is PickupAction.PlaceRequested -> {
                    val areas = state.regionConfig()?.areas
                    val onResult = OriginCallback(11, this)
                    val onError = OriginErrorCallback(7, this)
                    loadOrigin(action.place, areas, onResult, onError)
                }
                is RideScreenAction.Opened -> {
                    val context = action.context
                    if (context != null) {
                        val position = state.getPermissionState(context)?.originPosition
                        if (position != null) {
                            geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                        }
                    }
                }
                is RideScreenAction.Resumed -> {
                    val context = action.context
                    if (context != null) {
                        val position = state.getPermissionState(context)?.originPosition
                        if (position != null) {
                            geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                        }
                    }
                }
                is RideScreenAction.Restored -> {
                    val context = action.context
                    if (context != null) {
                        val position = state.getPermissionState(context)?.originPosition
                        if (position != null) {
                            geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                        }
                    }
                }
            }
        }
        return result
    }

    override fun toString(): String = "RideGeocoderMiddleware"
}
