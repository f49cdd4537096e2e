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
//   no update).
// - MapCameraAction.OriginUpdated(origin: nullable) (the build's MapCameraAction is a floating view's show callback;
//   the geocoder's OriginAction.Update carries a non-null origin and is the pickup reducer's).
// - MapVisibilityAction.Shown/Hidden (the map shown or hidden).
// - AddressAction.PickupSelected(target), DeliveryBannerAction.Closed; ServicesAction.Loaded(response)/Failed (the
//   build's ServicesAction, ServicesParts.kt, has ServicesLoaded(serviceOffers) and no Failed); MapState.delivery is
//   the build's MapState.detail.
// - MapState.markerState, MarkerAction (the build's MarkerAction is the phone input's) and MarkerStateReducer.

/*
    action is TransitionAction.Started -> result = result.copy(transition = result.transition.update(2))
    action is TransitionAction.Finished -> result = result.copy(transition = result.transition.update(1))
    action is MapCameraAction.OriginUpdated -> result = result.copy(pickupState = when {
              // A null origin keeps the current pickup state.
              action.origin != null -> PickupState(action.origin, PickupStatus.Done)
              else -> result.pickupState
            })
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
    action is DeliveryBannerAction.Closed -> result = result.copy(delivery = null)
    action is ServicesAction.Loaded -> {
      val response = action.response
      // Prefer the default delivery service, else the first one offered
      val service = response.delivery?.find { it.id == response.default_service_id }
        ?: response.delivery?.firstOrNull()
      result = when {
        service != null -> result.copy(delivery = DeliveryNotification(service.id, service.banner.title, service.banner.text, service.icon))
        else -> result.copy(delivery = null)
      }
    }
    action is ServicesAction.Failed -> result = result.copy(delivery = null)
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
