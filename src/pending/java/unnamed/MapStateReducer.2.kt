package unnamed

// The rest of MapStateReducer (src/main): the first commit's branches of reduce's when that read names no file of the
// build holds. Each goes back into the built file's when once what it names compiles, with the joins the built file
// makes (RideMapScreen.MapState -> OrderState.MapState, detail: RideDetail -> previousConfirmationState: ScreenState4,
// delivery -> the MapState's detail: DeliveryNotification, PickupState(t, s) -> SiteState(t, s), PickupStatus ->
// LoadState2, SiteTarget.Zoned -> SearchOrigin.ZonedOrigin, getOrderPosition(p) -> p.site?.position, AppLogger ->
// Logger, ReducerTracker.track -> ReducerTracer.instance.trace, RoutePointType.PICKUP -> CatalogSession.PICKUP).
// (src/excluded/java/unnamed/MapStateReducer.2.kt is another reducer of that name, over the pointer's State3, which
// DeferredAction7 builds a store on: it is not the rest of this one.)
// Waiting on:
// - TransitionAction.Started/Finished and TransitionFlags.update(Int) (the build's TransitionFlags has two flags and
//   no update; nothing in the build or pending reads a MapState's transition flags).
// - MapVisibilityAction.Shown/Hidden (the map shown or hidden). None of these actions has a sender in the build.
// - AddressAction.PickupSelected(target); MapState.delivery is the build's MapState.detail.
// (Folded in: MapCameraAction.OriginUpdated as MapMovement.MapSiteMovement, DeliveryBannerAction.Closed as
// ErrandsAction.NotificationHidden, ServicesAction.Loaded/Failed as ErrandsAction.ErrandServicesLoaded.)
// - MapState.markerState, MarkerAction (the build's MarkerAction is the phone input's) and MarkerStateReducer.

/*
    action is TransitionAction.Started -> result = result.copy(transition = result.transition.update(2))
    action is TransitionAction.Finished -> result = result.copy(transition = result.transition.update(1))
    action is MapVisibilityAction.Shown -> {
      // Center on the pickup only when it is resolved and nothing else is targeted
      val position = getOrderPosition(result.pickupState)
      if (position != null && result.pickupState.status == PickupStatus.Done && result.mapTarget == MapTarget.Unknown) {
        result = result.copy(mapTarget = MapTarget.Position(point = position, isDefinedByUser = true))
      }
      // The detail is reset on every show, whether or not the map was re-centered.
      result = result.copy(detail = result.detail?.reset())
    }
    // Clearing the target lets the next Shown center on the pickup again.
    action is MapVisibilityAction.Hidden -> result = result.copy(mapTarget = MapTarget.Unknown)
    // Selecting a pickup also drops any marker state.
    action is AddressAction.PickupSelected -> result = result.copy(mapTarget = MapTarget.Position(point = action.target.site.position, isDefinedByUser = true), markerState = null, pickupState = PickupState(action.target, PickupStatus.Done), detail = result.detail?.reset())
    else -> {
      var markerState = result.markerState
      // For actions other than MarkerAction, the marker state is copied through unchanged.
      if (action is MarkerAction) {
        ReducerTracker.track(action, MarkerStateReducer)
        markerState = MarkerStateReducer.reduce(action, markerState, appState)
      }
      result = result.copy(markerState = markerState)
    }
  }
*/
