/*
 * Reduces screen actions into the map state, with one branch per action type that builds a new
 * MapState by copy. Branches that settle the pickup mark it Done, point mapTarget at its position
 * and reset any previous confirmation state. Route-point changes rebuild that confirmation state
 * through reduceSiteTargets. Actions with no matching branch return the state unchanged.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteAction
import unnamed.OrderState.MapState

internal object MapStateReducer : Reducer<ComposableScreenAction, MapState, AppState> {
/**
 * Keeps the confirmation state's other fields, replaces its items with the non-null stops and its
 * selected item with the dropoff, and clears the route. Null stops give null items.
 */
internal fun reduceSiteTargets(siteTargets: CatalogSiteTargets, state: MapState): MapState {
  // Without a detail yet, start from an empty one built around the current pickup
  val detail = state.previousConfirmationState ?: ScreenState4(state.pickupState.site?.type, state.pickupState.site?.position, null, null, null, RoutePoints.EMPTY, CommentSource.NONE, null, null, null, AccessState.Disabled, null, null, false)
  return state.copy(previousConfirmationState = detail.copy(items = siteTargets.stops?.filterNotNull(), selectedItem = siteTargets.dropoff, route = RoutePoints.EMPTY))
}

override fun reduce(action: ComposableScreenAction, state: MapState, appState: AppState): MapState {
  // Starts as the incoming state, and at most one branch replaces it because the when stops at the
  // first match.
  var result: MapState = state
  when {
    // The transition's Started/Finished branches wait in MapStateReducer.2.kt (src/pending).
    action is OriginAction -> result = result.copy(pickupState = PickupStateReducer.reduce(action, result.pickupState))
    action is MapMovement.MapGestureMovement -> when {
      // Only a gesture-driven move marks the pickup Loading; any other move leaves the state
      // untouched.
      action.byGesture -> result = result.copy(pickupState = result.pickupState.withStatus(LoadState2.Loading), previousConfirmationState = result.previousConfirmationState?.reset())
    }
    // The end of a move targets its position as not user-defined and resets the confirmation state
    // without changing the pickup.
    action is MapMovement.MapEndMovement -> result = result.copy(mapTarget = MapTarget.Position(point = action.position, isDefinedByUser = false), previousConfirmationState = result.previousConfirmationState?.reset())
    action is MapMovement.MapSnappingMovement -> {
      val targetZoned = result.pickupState.siteTarget as? SearchOrigin.ZonedOrigin
      when (targetZoned) {
        // A non-zoned pickup target cannot snap, so this branch only logs and keeps the state.
        null -> Logger.error("Current state siteTarget is not Zoned")
        else -> {
          val snappingPointId = targetZoned.snappingSite?.snappingPoint?.id
          when {
            // Snapping to the point that is already chosen changes nothing.
            snappingPointId != action.snappingPointId -> {
              val zones = targetZoned.zones
              val restriction = targetZoned.pointSearchingType
              val siteTarget = zones.findSnappingSiteById(action.snappingPointId, restriction)
              when (siteTarget) {
                // An unknown snapping point is only logged, and the state stays as it was.
                null -> Logger.error("Failed to find snappingPoint with id=" + action.snappingPointId + " and" + " restriction=" + restriction + " in zones=" + zones + "")
                else -> result = result.copy(mapTarget = MapTarget.Position(point = siteTarget.site.position, isDefinedByUser = false), pickupState = SiteState(SearchOrigin.ZonedOrigin(siteTarget.site, siteTarget, restriction, zones), LoadState2.Done), previousConfirmationState = result.previousConfirmationState?.reset())
              }
            }
          }
        }
      }
    }
    // The camera's OriginUpdated is the geocoder's MapSiteMovement: the site it snapped to or kept, or none.
    action is MapMovement.MapSiteMovement -> result = result.copy(pickupState = when {
              // A null target keeps the current pickup, including its status.
              action.newSiteTarget != null -> SiteState(action.newSiteTarget, LoadState2.Done)
              else -> result.pickupState
            })
    action is MapVisibilityAction.Shown -> {
      // Center on the pickup only when it is resolved and nothing else is targeted
      val position = result.pickupState.site?.position
      if (position != null && result.pickupState.status == LoadState2.Done && result.mapTarget == MapTarget.Unknown) {
        result = result.copy(mapTarget = MapTarget.Position(point = position, isDefinedByUser = true))
      }
      result = result.copy(previousConfirmationState = result.previousConfirmationState?.reset())
    }
    // Clearing the target lets the next Shown recenter on the pickup.
    action is MapVisibilityAction.Hidden -> result = result.copy(mapTarget = MapTarget.Unknown)
    action is CatalogRouteAction.RoutePointCleared -> result = reduceSiteTargets(siteTargets = action.newSiteTargets, state = result)
    action is CatalogRouteAction.RoutePointRemoved -> result = reduceSiteTargets(siteTargets = action.newSiteTargets, state = result)
    action is CatalogRouteAction.Update -> {
      val routePoint = action.newRoutePointState
      // A pickup update without a site target leaves the state unchanged, while every other point
      // type rebuilds the confirmation state from newSiteTargets.
      when (routePoint.type) {
        CatalogSession.PICKUP -> {
          val siteTarget = routePoint.siteTarget
          if (siteTarget != null) {
            result = result.copy(mapTarget = MapTarget.Position(point = siteTarget.site.position, isDefinedByUser = true), pickupState = SiteState(siteTarget, LoadState2.Done), previousConfirmationState = result.previousConfirmationState?.reset())
          }
        }
        else -> result = reduceSiteTargets(siteTargets = action.newSiteTargets, state = result)
      }
    }
    // Selecting a pickup also drops any marker state (MapStateReducer.2.kt: markerState = null, with the marker state).
    action is AddressAction.PickupSelected -> result = result.copy(mapTarget = MapTarget.Position(point = action.target.site.position, isDefinedByUser = true), pickupState = SiteState(action.target, LoadState2.Done), previousConfirmationState = result.previousConfirmationState?.reset())
    // The delivery banner's Closed and the services' Loaded/Failed: the errand offers ServicesMiddleware loads.
    action is ErrandsAction.NotificationHidden -> result = result.copy(detail = null)
    action is ErrandsAction.ErrandServicesLoaded -> {
      // A failed result gives null, which clears the banner in the same way as an empty delivery
      // list.
      val response = action.result.getOrNull()
      // Prefer the default delivery service, else the first one offered
      val service = response?.delivery?.find { it.id == response.default_service_id }
        ?: response?.delivery?.firstOrNull()
      // Example: services A and B with default_service_id B pick B, while an unknown default id
      // picks A.
      result = when {
        service != null -> result.copy(detail = DeliveryNotification(service.id, service.banner.title, service.banner.text, service.icon))
        else -> result.copy(detail = null)
      }
    }
    // The marker state's fallback waits in MapStateReducer.2.kt (src/pending).
    else -> {}
  }
  return result
}
}
