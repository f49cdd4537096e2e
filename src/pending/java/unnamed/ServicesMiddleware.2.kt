package unnamed

// The rest of ServicesMiddleware (the first commit's lines, moved out of src/main/java/unnamed/ServicesMiddleware.kt
// so that the middleware builds without them). Each goes back into ServicesMiddleware.isRelevant where its comment
// says, once what it names is in: RouteAction.RouteUpdated (its arrival, flight, journey key, start and stop: what
// each holds is in no file), TimeSelection.Chosen (its target), PickupAction.Done (PickupAction.kt, pending). (ClearServices,
// RouteAction.ContextSwitched and OpenHub are in, written from their branches.) (FlightSelection.Selected is folded in as FlightPickerAction.FlightSelected, the flight
// picked in the airport pickup, its route's point the pickup's site.) (RebookRide's branch is folded in: its screen is RebookRide.data; AuthClient's too: CatalogRouteAction, with
// getCompletedState -> getTrackingState and config -> newSiteTargets; BookingEvent.SiteTargetPickedOnMap's too, with
// StopSequenceBuilder, whose list helpers stand as Kotlin's own.) Nothing in the build sends what the rest reads:
// PickupAction.Done is sent only by pending files. Their reads of the state are in the first commit's static form
// (getRideId(state, rideContext) is now state.getRideId(rideContext)), and Site.Unified is Place.Site.

/*
// First in the when over ScopeOwner (the first commit's UpdatesSource), before BookingEvent.SiteTargetPickedOnMap:
                    is RouteAction.RouteUpdated -> {
                        val rideId = getRideId(state, rideContext)
                        val arrival = action.arrival
                        val flightInfo = action.flight
                        // Flight data overrides the route arrival. The instant falls back to
                        // converting the local arrival with the ride's service offset.
                        val pickupTimes = FlightOrPickupTimes(
                            flightInfo?.instantArrival ?: computeInstantArrival(state, rideId, arrival),
                            flightInfo?.localArrival ?: arrival
                        )
                        val duration = findJourneyDuration(state, action.journeyKey, rideId)
                        dispatchRequest(
                            state,
                            endPoint = action.start.point(),
                            destination = action.stop?.site,
                            pickupTimes = pickupTimes,
                            journeyDuration = duration
                        )
                    }

// After BookingEvent.SelectPickupTimeAfter (and PickupTimeAction.PickupTimeSelected, folded in):
                    is PickupAction.Done -> {
                        dispatchRequest(state, pickupTimes = buildArrivalTimes(state, arrivalTime = action.pickupTime))
                    }

// After BookingEvent.ClearFlightData:
                    is TimeSelection.Chosen -> dispatchRequest(state, endPoint = action.target.point)

*/
