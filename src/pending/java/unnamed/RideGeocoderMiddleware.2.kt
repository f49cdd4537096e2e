package unnamed

// The rest of RideGeocoderMiddleware (src/main): the first commit's branches of isRelevant's when that read names no
// file of the build holds. Each goes back before the built file's `else -> {}` once what it names compiles, with the
// joins the built file makes (ridePoints -> getMapState, originState -> pickupState, getPermissionState(c) ->
// getMapState(c)?.pickupState, origin -> siteTarget, RebookRide's orderId site -> data.getSelectedAccount().site,
// originPosition -> site?.position, LoadState.Done -> LoadState2.Done, ZoneSite(place, ..) -> ZonedOrigin(resolvedSite, ..), SiteRole -> StopType, MapMovement.CenterOn
// -> MapPositionMovement(context, position)).
// Waiting on:
// - PickupAction.PlaceSelected(place, zones) and PickupAction.PlaceRequested(place) (the build's PickupAction is
//   pending PickupAction.kt, with other cases); the readers rideRequest/rideOffer/rideBooking, offerCarClass/
//   bookingCarClass and requestService/offerService/bookingService, SnappingZones, SearchFilter.ByService (the
//   build's SearchFilter, CountrySearchParts.kt, is the country search's), regionConfig()?.areas, buildOrigin,
//   loadOrigin, OriginCallback (CallbackSwitch case 11: the origin as RideGeocoderAction.OriginChanged, the shape of
//   the built OriginAction.Update) and OriginErrorCallback (case 7 of a lost switch).
// Nothing in the build or pending sends either (the screen's Opened/Resumed/Restored are in RideGeocoderMiddleware:
// RideScreenAction's written cases, getPermissionState(c)?.originPosition -> getMapState(c)?.pickupState?.site?.position).

/*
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
*/
