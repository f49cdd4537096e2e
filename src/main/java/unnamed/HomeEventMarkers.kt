// Written from their callers: HomeEvent (NotifyHomeAttached is Reportable and a HomeAttachedMarker, OpenBookMore a
// ScreenState6), OrderFlowEvent (its Reportable done events), and ShowDriverNowFound's order.
package unnamed

/** Marks the actions that are reported (to analytics) as they happen. */
interface Reportable

/** Marks the action that tells the home screen is attached. */
interface HomeAttachedMarker

/** Marks the actions that open a screen over the home screen. */
interface ScreenState6

/**
 * The order a ride event carries: its callers (HomeEvent.ShowDriverNowFound, ReorderReducer, RideContextKt) read the
 * order's own members (id, pickup, dropoff, stops, passenger, reference, expected duration, comment, service, pickup
 * time and ETA).
 */
typealias RideOrder = Order
