package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteAction
import unnamed.RideMapScreen.MapState

internal object MapStateReducer : Reducer<ComposableScreenAction, MapState, AppState> {
/**
 * The stops or pickup changed, so the route points are always emptied rather than kept from the
 * old set of stops.
 */
private fun reduceSiteTargets(siteTargets: CatalogSiteTargets, state: MapState): MapState {
  // Without a detail yet, start from an empty one built around the current pickup
  val detail = state.detail ?: RideDetail(state.pickupState.site?.type, getOrderPosition(state.pickupState), null, null, null, RoutePoints.EMPTY, DetailMode.NONE, null, null, null, ActionState.Disabled, null, null, false)
  return state.copy(detail = detail.copy(stops = siteTargets.stops, pickup = siteTargets.pickup, routePoints = RoutePoints.EMPTY))
}

/**
 * Each branch replaces only the fields it names and keeps the rest. Actions no branch matches fall
 * through to the marker reducer.
 */
override fun reduce(action: ComposableScreenAction, state: MapState, appState: AppState): MapState {
  var result: MapState = state
  when {
    action is TransitionAction.Started -> result = result.copy(transition = result.transition.update(2))
    action is TransitionAction.Finished -> result = result.copy(transition = result.transition.update(1))
    action is PickupAction -> result = result.copy(pickupState = PickupStateReducer.reduce(action as PickupStateAction, result.pickupState))
    action is MapCameraAction.MoveStarted -> when {
      // Only gesture-driven moves mark the pickup as Loading and reset the detail. Moves that are
      // not gestures leave the state unchanged.
      action.isGesture -> result = result.copy(pickupState = result.pickupState.withStatus(PickupStatus.Loading), detail = result.detail?.reset())
    }
    // A target set by the camera is never treated as user-defined, unlike the targets set by
    // address or route-point picks below.
    action is MapCameraAction.MoveFinished -> result = result.copy(mapTarget = MapTarget.Position(point = action.point, isDefinedByUser = false), detail = result.detail?.reset())
    action is MapCameraAction.SnappingPointSelected -> {
      // With a target that is not Zoned, the action is only logged and the state is kept.
      val targetZoned = result.pickupState.siteTarget as? SiteTarget.Zoned
      when (targetZoned) {
        null -> AppLogger.error("Current state siteTarget is not Zoned")
        else -> {
          val snappingPointId = targetZoned.snappingSite?.snappingPoint?.id
          when {
            // Picking the point that is already snapped is a no-op. A failed lookup only logs and
            // keeps the state.
            snappingPointId != action.pointId -> {
              val zones = targetZoned.zones
              val restriction = targetZoned.restriction
              val siteTarget = findSnappingSiteById(zones, action.pointId, restriction)
              when (siteTarget) {
                null -> AppLogger.error("Failed to find snappingPoint with id=" + action.pointId + " and" + " restriction=" + restriction + " in zones=" + zones + "")
                else -> result = result.copy(mapTarget = MapTarget.Position(point = siteTarget.site.position, isDefinedByUser = false), pickupState = PickupState(SiteTarget.Zoned(siteTarget.site, siteTarget, restriction, zones), PickupStatus.Done), detail = result.detail?.reset())
              }
            }
          }
        }
      }
    }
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
    action is CatalogRouteAction.RoutePointCleared -> result = reduceSiteTargets(siteTargets = action.newSiteTargets, state = result)
    action is CatalogRouteAction.RoutePointRemoved -> result = reduceSiteTargets(siteTargets = action.newSiteTargets, state = result)
    action is CatalogRouteAction.Update -> {
      val routePoint = action.newRoutePointState
      when (routePoint.type) {
        RoutePointType.PICKUP -> {
          val siteTarget = routePoint.siteTarget
          // A pickup update without a site target changes nothing.
          if (siteTarget != null) {
            result = result.copy(mapTarget = MapTarget.Position(point = siteTarget.site.position, isDefinedByUser = true), pickupState = PickupState(siteTarget, PickupStatus.Done), detail = result.detail?.reset())
          }
        }
        else -> result = reduceSiteTargets(siteTargets = action.newSiteTargets, state = result)
      }
    }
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
  return result
}
}
