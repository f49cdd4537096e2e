// The tracked ride's reducer (the home screen's OrderState.TrackingState; RideStateReducer hands it the ride's
// PaymentAction3s, ActionReducer8 its RouteActions). Joined: ActiveRideAction is PaymentAction3, ActiveRideScreen's
// TrackingState OrderState.TrackingState (routePoints = rideRoute), MapPickMode is MapMarkerAction, OrderEditAction's
// *Done are OrderFlowEvent's, VehicleAction.VehicleListState is RouteState.VehicleListState,
// RideDetailsScreenStateReducer is AppStateReducer, ReducerTrace.DEFAULT.onReduce is ReducerTracer.instance.trace.
// Written from it: TransitionState, OrderStatusAction, AddCardActionFilter, isSamePoint and bearing.
package unnamed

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
import unnamed.OrderState.TrackingState
import unnamed.MapMarkerAction.ActiveRideMarkerClick
import unnamed.OrderFlowEvent.ChangeCommentDone
import unnamed.OrderFlowEvent.ChangeDriverTipsDone
import unnamed.OrderFlowEvent.ChangePaymentMethodDone
import unnamed.OrderFlowEvent.ChangeReferenceDone
import unnamed.OrderFlowEvent.ChangeRouteDone
import unnamed.OrderStatusAction.ChangeOrderStatus
import unnamed.OrderStatusAction.TaxiIdChanged
import unnamed.RouteAction.ClearRideRoute
import unnamed.RouteAction.UpdateDriverRoute
import unnamed.RouteAction.UpdateRideRoute
import unnamed.RouteState.VehicleListState

/**
 * Keeps no state of its own: each call builds a TrackingState from the action and the given state,
 * and reads AppState only to fill in modal states.
 */
object AppReducer : Reducer<Action, TrackingState, AppState> {

	// tolerance for a point lying on the line through two route points
	private const val LINE_TOLERANCE = 0.0002f

	// tolerance for a point lying inside the bounds of two route points
	private const val BOUNDS_TOLERANCE = 0.0001f

	override fun reduce(
		action: Action,
		state: TrackingState,
		appState: AppState
	): TrackingState {

		val a = action
		// s starts as the incoming state, and each matching branch replaces it with a copy, so an
		// action that changes nothing returns the input as it was.
		var s = state

		val transition = s.transition

		when (a) {
			is TopOnEnterTransitionEnd -> s = s.copy(
				transition = TransitionState.withFinished(transition, 2)
			)

			is BottomOnEnterTransitionEnd -> s = s.copy(
				transition = TransitionState.withFinished(transition, 1)
			)

			is UpdateRideRoute -> s = s.copy(rideRoute = a.route)

			is UpdateDriverRoute -> {
				var points = s.rideRoute.points
				val driverPoints = a.route.points
				if (driverPoints.size >= 2 && points.size >= 2) {
					val oldPoints = points.toMutableList()
					// When the starts differ but the second points match, the driver's start is
					// spliced into the ride route: ride [A, B, C] with driver [D, B, …] becomes
					// [A, D, B, C].
					if (!isSamePoint(oldPoints[0], driverPoints[0])
						&& isSamePoint(oldPoints[1], driverPoints[1])
					) {
						oldPoints.add(1, driverPoints[0])
					}
					points = oldPoints
				}

				// Finds where the driver's route joins the ride route and keeps the ride segments
				// before that point; if either route has fewer than two points, nothing is kept.
				val segmentsToRemove = if (driverPoints.size < 2 || points.size < 2) {
					emptyList<Segment>()
				} else {
					val segments = points.zipWithNext { start, end -> Segment(start, end) }
					val segmentIndexToRemove = if (driverPoints.size > 2) {
						// With three or more driver points, the match is the first segment whose
						// start lies on the line through driver points 1 and 2 within
						// LINE_TOLERANCE and inside their bounding box widened by
						// BOUNDS_TOLERANCE.
						segments.withIndex().indexOfFirst {
							val (x1, y1) = driverPoints[1]
							val (x2, y2) = driverPoints[2]
							val (px, py) = it.value.start

							val a = (y1 - y2) / (x1 - x2)
							val b = y1 - a * x1

							// For slopes steeper than 1 in either direction the error is measured along x,
							// so steep legs are not rejected by small x offsets.
							val onLine = if (abs(a) > 1) {
								val x = x1 + (py - y1) * (x1 - x2) / (y1 - y2)
								abs(x - px) < LINE_TOLERANCE
							} else {
								abs(a * px + b - py) < LINE_TOLERANCE
							}

							val onX = min(x1, x2) - BOUNDS_TOLERANCE <= px &&
									px <= max(x1, x2) + BOUNDS_TOLERANCE
							val onY = min(y1, y2) - BOUNDS_TOLERANCE <= py && py <= max(y1, y2) + BOUNDS_TOLERANCE

							onLine && onX && onY
						}
					} else {
						// With exactly two driver points, the match is the first segment that
						// starts at driverPoints[1].
						segments.withIndex().indexOfFirst { isSamePoint(it.value.start, driverPoints[1]) }
					}
					if (segmentIndexToRemove != -1) {
						// For segments AB, BC and CD with a match at BC, only AB is kept; a match
						// at index 0 or no match keeps none.
						segments.subList(0, segmentIndexToRemove)
					} else {
						emptyList<Segment>()
					}
				}

				val rideSegments = segmentsToRemove.toMutableList()
				val iterator = rideSegments.iterator()
				var lastSegment: Segment? = null
				// Drops short kinks, meaning segments with a length of at most 12 by
				// distanceBetween that turn 90 degrees or more from the previous segment. The turn
				// is folded into 0..180, so bearings 350 and 10 give 20. The first segment has a
				// turn of 0 and is always kept, and lastSegment moves on even past removed
				// segments.
				while (iterator.hasNext()) {
					val curSegment = iterator.next()
					val angle = if (lastSegment != null) {
						abs(bearing(lastSegment) - bearing(curSegment)).let { min(it, 360f - it) }
					} else {
						0f
					}
					lastSegment = curSegment
					if (distanceBetween(curSegment.start, curSegment.end) <= 12.0 && angle >= 90f) {
						iterator.remove()
					}
				}

				for (i in 0 until rideSegments.size - 1) {
					// Segments cut from consecutive points join end to start, so a gap can only
					// appear where a segment was removed above.
					if (rideSegments[i].end != rideSegments[i + 1].start) {
						val a = segmentsToRemove[i].start
						val b = segmentsToRemove[i + 1].start
						rideSegments[i] = Segment(a, b)
					}
				}

				// If no segments are kept, only driverRoute is replaced and diff keeps its earlier
				// value; with two or more, they also become the new diff.
				when (rideSegments.size) {
					0 -> {
						s = s.copy(driverRoute = a.route)
					}
					1 -> {

					}
					else -> {
						s = s.copy(
							driverRoute = a.route,
							diff = rideSegments
						)
					}
				}
			}

			is ClearRideRoute -> s = s.copy(rideRoute = RoutePoints.EMPTY)


			is ChangeRouteDone -> {
				// Routes are cleared only for the tracked order; a route change on another order
				// leaves this state alone.
				if (a.order.id == s.orderId) {
					s = s.copy(
						rideRoute = RoutePoints.EMPTY,
						driverRoute = RouteStatus.EMPTY
					)
				}
			}

			is ShowDelayedFlightNotification -> s = s.copy(showDelayedFlightNotification = true)
			is HideDelayedFlightNotification -> s = s.copy(showDelayedFlightNotification = false)

			is SetShowDimmer -> s = s.copy(showDimmer = a.visibility)

			is VehicleListState -> s = s.copy(nearestCars = a.vehicles)

			is ChangeOrderStatus -> if (s.orderId == a.order.order_id) {
				// The order becomes the user notification only when its order_id matches the
				// tracked order.
				s = s.copy(userNotification = a.order)
			}

			is TaxiIdChanged -> if (s.userNotification?.id == a.id) {
				s = s.copy(userNotification = null)
			}

			else -> {
				// All other actions only drive the modal state; it starts from the current one, so
				// an action that matches nothing keeps it.
				var newState: MapScreenState? = s.modalState

				when (a) {
					is ShowRideDetails -> {
						newState = MapScreenState.RideDetails()
					}
					is OpenAddCard -> {
						// The add-card modal gets the order user's phone, or null when there is no
						// order user.
						val orderUser = appState.getOrderUser()
						newState = MapScreenState.ScreenStateValue(orderUser?.phone)
					}

					is OpenPickOnMap -> {
						val mapTarget = MapTarget.Position(a.mapTargetPosition, false)
						val snappingZonesMode = a.timeSensitiveZonesFilteringTime.toTimeSensitiveZonesFilter()
						// Favorites fall back to an empty list when there are no order details.
						val options = appState.getOrderDetails()?.favorites ?: emptyList()
						val clickAction = ActiveRideMarkerClick(
							mapTarget = mapTarget,
							siteState = a.siteState,
							snappingZonesMode,
							routePointType = a.routePointType,
							favoriteLocations = options,
							pickupAdjust = a.pickupAdjust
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
							// Inside ride details, only SiteAction2 actions reach AppStateReducer;
							// other actions leave the details as they are.
							if (a is SiteAction2) {
								ReducerTracer.instance.trace(a, AppStateReducer)
								newState = AppStateReducer.reduce(a, rideDetails, appState)
							}
						}
						is MapScreenState.ScreenStateValue -> {
							// The add-card modal receives every remaining action, and
							// AddCardActionFilter decides the next modal state.
							ReducerTracer.instance.trace(a, AddCardActionFilter)
							newState = AddCardActionFilter.dispatchAction(a, rideDetails)
						}
						is MapScreenState.PickOnMap -> {
							// Pick-on-map closes on EmptyContextHolder and ignores every other
							// action.
							if (a is EmptyContextHolder) {
								newState = null
							}
						}
						else -> {}
					}

				}

				// modalState is written for every action in this branch, even when newState is
				// still the current value.
				s = s.copy(modalState = newState)
			}

		}

		return s
	}

}
