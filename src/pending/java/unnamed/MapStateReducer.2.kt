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
// - MapState.markerState, MarkerAction (the build's MarkerAction is the phone input's) and MarkerStateReducer.
// (In: MapVisibilityAction.Shown/Hidden and AddressAction.PickupSelected, written in MapVisibilityAction.kt; folded
// in: MapCameraAction.OriginUpdated as MapMovement.MapSiteMovement, DeliveryBannerAction.Closed as
// ErrandsAction.NotificationHidden, ServicesAction.Loaded/Failed as ErrandsAction.ErrandServicesLoaded.)

/*
    action is TransitionAction.Started -> result = result.copy(transition = result.transition.update(2))
    action is TransitionAction.Finished -> result = result.copy(transition = result.transition.update(1))
    // In the AddressAction.PickupSelected branch's copy (MapStateReducer.kt), with the marker state:
    //   markerState = null,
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
