/*
 * Handles map and ride-screen actions for one ride context and ignores actions for any other
 * context. For pickup position changes it snaps the position to a zone site or to a recently
 * snapped site, dispatches map movement actions, and asks geocodeCallbacks to geocode the
 * position. Each request carries a GeocodeCallback tagged with its source. isRelevant does this
 * work while it inspects the action, and it returns true only for a PickupPositionChanged in this
 * context. snappedSite and isStartup carry state from one action to the next.
 */
package unnamed

class RideGeocoderMiddleware(
    val rideContext: RideContext,
    val geocodeCallbacks: RideCallbacks?
) : ReduxComponent<Action, State>() {
    /**
     * Set by gesture movements and used by PickupPositionChanged as a fallback target while the
     * new position stays close to it.
     */
    var snappedSite: SearchOrigin? = null
    /**
     * Stays true until the first PickupPositionChanged that finds map state, so that change always
     * takes the gesture-style branch.
     */
    var isStartup = true

    override fun isRelevant(action: Action, state: State): Boolean {
        // Both casts throw when the store passes any other action or state type.
        val action = action as MapAction
        val state = state as AppState
        val info = action.rideContext() == rideContext
        var result = false
        if (info) {
            when (action) {
                is MapMovement.MapGestureMovement -> {
                    // A gesture remembers the pickup site only when loading is Done and the target
                    // is not a go-to pin; otherwise snappedSite becomes null. geocodeCallbacks
                    // must be non-null here.
                    if (action.byGesture && state.getMapState(rideContext) != null) {
                        val rideOrigin = state.getMapState(rideContext)?.pickupState?.takeIf {
                            val origin = it.siteTarget
                            it.status == LoadState2.Done && origin != null && !origin.site.isGoToPin()
                        }
                        snappedSite = rideOrigin?.siteTarget
                        geocodeCallbacks!!.dismiss()
                    }
                }
                is PickupPositionChanged -> {
                    val points = state.getMapState(rideContext)
                    // Without map state the movement only ends: no snapping and no geocode, yet
                    // result is still true.
                    if (points == null) {
                        dispatch(MapMovement.MapEndMovement(action.context, action.position, action.byGesture))
                    } else {
                        val originState = points.pickupState
                        val current = originState.siteTarget
                        // a site snapped to the pickup zone under the new position, if there is one
                        val snapped = if (current is SearchOrigin.ZonedOrigin) {
                            val role = StopType.Pickup
                            // The first zone that contains the position supplies the nearest
                            // Pickup snapping site; a containing zone with no site is logged and
                            // gives no snap.
                            val zones = current.zones.filterTimeSensitiveZones()
                            val position = action.position
                            val zone = zones.firstContainingPointOrNull(position)
                            if (zone != null) {
                                val site = zone.findNearestSnappingSite(position, role)
                                    ?: run {
                                        Logger.error(RuntimeException(), "Zone contains point, but no SnappingSite was found.")
                                        null
                                    }
                                if (site != null) {
                                    SearchOrigin.ZonedOrigin(current.resolvedSite, site, role, current.zones)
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
                            // Distance threshold: a remembered site 1.5 away from the new position
                            // is kept as the target, while one 2.5 away is dropped and target
                            // becomes null.
                            distanceBetween(it.site.position, action.position) < 2.0
                        }
                        val context = action.context
                        val position = action.position
                        val byGesture = action.byGesture
                        dispatch(MapMovement.MapSiteMovement(context, position, byGesture, target))
                        // After the first handled change, a non-gesture move geocodes as
                        // startup_gps only when pickup has no target. Otherwise the code geocodes
                        // as map when nothing was snapped and moves to the snapping site's
                        // position when a zone snap was found.
                        if (!byGesture && !isStartup) {
                            if (originState.siteTarget == null) {
                                dispatch(OriginAction.StartupPosition(position, rideContext))
                                geocodeCallbacks!!.fetch(position, "startup_gps", GeocodeCallback(this, 3, "startup_gps"))
                            }
                        } else {
                            if (target == null) {
                                geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                            }
                            val snappingSite = snapped?.snappingSite
                            if (snappingSite != null) {
                                dispatch(MapMovement.MapPositionMovement(context, snappingSite.site.position))
                            }
                        }
                        // Cleared only on the path that has map state.
                        isStartup = false
                    }
                    result = true
                }
                is GeocodeAction.Request -> {
                    // A Request geocodes its own position under its own source tag.
                    val source = action.source
                    val callback = GeocodeCallback(this, 3, source)
                    geocodeCallbacks!!.fetch(action.position, source, callback)
                }
                is RebookRide -> {
                    // Rebooking geocodes the position of the selected account's site.
                    geocodeCallbacks!!.fetch(action.data.getSelectedAccount().site.position, "map", GeocodeCallback(this, 3, "map"))
                }
                is RideScreenAction.Opened -> {
                    // Opened, Resumed and Restored work the same way: they geocode the pickup site
                    // of the action's context, and do nothing when the context, the map state or
                    // the site is missing.
                    val context = action.context
                    if (context != null) {
                        val position = state.getMapState(context)?.pickupState?.site?.position
                        if (position != null) {
                            geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                        }
                    }
                }
                is RideScreenAction.Resumed -> {
                    val context = action.context
                    if (context != null) {
                        val position = state.getMapState(context)?.pickupState?.site?.position
                        if (position != null) {
                            geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                        }
                    }
                }
                is RideScreenAction.Restored -> {
                    val context = action.context
                    if (context != null) {
                        val position = state.getMapState(context)?.pickupState?.site?.position
                        if (position != null) {
                            geocodeCallbacks!!.fetch(position, "map", GeocodeCallback(this, 3, "map"))
                        }
                    }
                }
                // The rest of the first commit's branches (the picked place's PlaceSelected and PlaceRequested) wait in
                // RideGeocoderMiddleware.2.kt.
                else -> {}
            }
        }
        return result
    }

    override fun toString(): String = "RideGeocoderMiddleware"
}
