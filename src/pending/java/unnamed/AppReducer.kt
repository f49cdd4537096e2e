package unnamed

// Waits: the tracked ride's reducer. Its TrackingState is the build's OrderState.TrackingState (routePoints =
// rideRoute, TransitionState = TransitionFlags), whose reducer slot is RideStateReducer: it holds this file's cases that
// the build sends, ShowRideDetails, SetShowDimmer (ActiveRideSheetPresenter) and OpenAddCard (RideActionHandler2), each
// a home action on the ride (EventMarker3, SubStateAction, RideAction). Joins found: ActiveRideAction.* =
// PaymentAction3.* (imported so below), OrderEditAction.*Done = OrderFlowEvent.*Done, VehicleAction.VehicleListState =
// RouteState.VehicleListState, RideDetailsScreenStateReducer = AppStateReducer, MapPickMode.ActiveRideMarkerClick =
// MapMarkerAction's, ReducerTrace.DEFAULT = ReducerTracer.instance. Its route cases (UpdateRideRoute, UpdateDriverRoute,
// ClearRideRoute: RouteSync sends them) are in the build as RouteAction.kt's reduceTrackingRoute; the driver route's
// alignment moved into TrackingDriverRoute.kt (withDriverRoute, with isSamePoint and bearing written). In no file:
// OrderStatusAction (ChangeOrderStatus, TaxiIdChanged), TransitionState.withFinished, AddCardActionFilter (the add-card
// screen's own reducer, whose screen is in no file either). ChangeRouteDone's clearing of the tracked order's routes is
// not reached: ActionReducer3 reduces ChangeRouteDone into the orders only (RouteSync refetches the routes on it).

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.PaymentAction3.BottomOnEnterTransitionEnd
import unnamed.PaymentAction3.HideDelayedFlightNotification
import unnamed.PaymentAction3.OpenAddCard
import unnamed.PaymentAction3.OpenPickOnMap
import unnamed.PaymentAction3.SetShowDimmer
import unnamed.PaymentAction3.ShowDelayedFlightNotification
import unnamed.PaymentAction3.ShowRideDetails
import unnamed.PaymentAction3.SiteTargetPickedOnMap
import unnamed.PaymentAction3.TopOnEnterTransitionEnd
import unnamed.ActiveRideScreen.TrackingState
import unnamed.MapPickMode.ActiveRideMarkerClick
import unnamed.OrderEditAction.ChangeCommentDone
import unnamed.OrderEditAction.ChangeDriverTipsDone
import unnamed.OrderEditAction.ChangePaymentMethodDone
import unnamed.OrderEditAction.ChangeReferenceDone
import unnamed.OrderEditAction.ChangeRouteDone
import unnamed.OrderStatusAction.ChangeOrderStatus
import unnamed.OrderStatusAction.TaxiIdChanged
import unnamed.RouteAction.ClearRideRoute
import unnamed.RouteAction.UpdateDriverRoute
import unnamed.RouteAction.UpdateRideRoute
import unnamed.VehicleAction.VehicleListState

/**
 * Reduces one action into a new TrackingState; actions not matched before the final branch only
 * update the modal state.
 */
object AppReducer : Reducer<Action, TrackingState, AppState> {

	override fun reduce(
		action: Action,
		state: TrackingState,
		appState: AppState
	): TrackingState {

		val a = action
		var s = state

		val transition = s.transition

		when (a) {
			is TopOnEnterTransitionEnd -> s = s.copy(
				transition = TransitionState.withFinished(transition, 2)
			)

			is BottomOnEnterTransitionEnd -> s = s.copy(
				transition = TransitionState.withFinished(transition, 1)
			)

			is UpdateRideRoute -> s = s.copy(routePoints = a.route)

			is UpdateDriverRoute -> s = s.withDriverRoute(a.route)

			is ClearRideRoute -> s = s.copy(routePoints = RoutePoints.EMPTY)


			is ChangeRouteDone -> {
				// Route changes for another order must not clear this ride's routes.
				if (a.route.id == s.orderId) {
					s = s.copy(
						routePoints = RoutePoints.EMPTY,
						driverRoute = RouteStatus.EMPTY
					)
				}
			}

			is ShowDelayedFlightNotification -> s = s.copy(showDelayedFlightNotification = true)
			is HideDelayedFlightNotification -> s = s.copy(showDelayedFlightNotification = false)

			is SetShowDimmer -> s = s.copy(showDimmer = a.visibility)

			is VehicleListState -> s = s.copy(nearestCars = a.vehicles)

			is ChangeOrderStatus -> if (s.orderId == a.order.order_id) {
				s = s.copy(userNotification = a.order)
			}

			is TaxiIdChanged -> if (s.userNotification?.id == a.id) {
				s = s.copy(userNotification = null)
			}

			else -> {
				// Starts from the current modal, so unhandled actions keep it open.
				var newState: MapScreenState? = s.modalState

				when (a) {
					is ShowRideDetails -> {
						newState = MapScreenState.RideDetails(0)
					}
					is OpenAddCard -> {
						val orderUser = appState.getOrderUser()
						newState = MapScreenState.ScreenStateValue(orderUser?.phone)
					}

					is OpenPickOnMap -> {
						val mapTarget = MapTarget(
							4,
							target = a.mapTargetPosition
						)
						val snappingZonesMode = a.timeSensitiveZonesFilteringTime.toTimeSensitiveZonesFilter()
						val options = appState.orderDetails?.options ?: emptyList()
						val clickAction = ActiveRideMarkerClick(
							mapTarget = mapTarget,
							siteTarget = a.siteTarget,
							snappingZonesMode,
							frm = a.routePointType,
							options = options,
							pickupAdjustState = a.pickupAdjust
						)
						newState = MapScreenState.PickOnMap(clickAction)
					}

					is ChangeCommentDone,
					is ChangeReferenceDone,
					is ChangePaymentMethodDone,
					is ChangeDriverTipsDone,
					is SiteTargetPickedOnMap -> {
						// these actions clear the modal state
						newState = null
					}

					else -> when (val rideDetails = state.modalState) {

						is MapScreenState.RideDetails -> {
							if (a is SiteAction2) {
								ReducerTrace.DEFAULT.onReduce(a, RideDetailsScreenStateReducer)
								newState = RideDetailsScreenStateReducer.reduce(a, rideDetails, appState)
							}
						}
						is MapScreenState.ScreenStateValue -> {
							ReducerTrace.DEFAULT.onReduce(a, AddCardActionFilter)
							newState = AddCardActionFilter.dispatchAction(a, rideDetails)
						}
						is MapScreenState.PickOnMap -> {
							if (a is EmptyContextHolder) {
								newState = null
							}
						}
						else -> {}
					}

				}

				// modalState is always written, even when unchanged.
				s = s.copy(modalState = newState)
			}

		}

		return s
	}

}
