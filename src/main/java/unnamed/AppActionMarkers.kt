package unnamed

// Written from its callers: AppAction's cases (and AnalyticsMiddleware, which tells actions apart by
// these markers). No file of the first commit holds them.

/**
 * An action that opens a screen. AppAction's navigation cases carry it; the sealed
 * NavigationAction (the image picker's and 3-D Secure requests) is another type.
 */
interface NavigationMarker : Action, ContinuationHelper

/** An action about the user's debts (AnalyticsMiddleware tracks these). */
interface DebtsAction : Action

/** An action that starts a booking (AnalyticsMiddleware hands these to the booking analytics). */
interface BookingAction : Action

/** An action that opens an order's payments. */
interface OrderPaymentsAction : Action

/** An action that opens an order's details. */
interface OrderDetailsAction : Action

/** An action that carries a tracked flight's state, in the ride context it acts in. */
interface FlightUpdate : Action, ActionComponent

/**
 * What a driver request made from outside (a deep link) asks for. AppAction.RequestDriver is
 * valid only once its origin (the pickup place) is known. The service asked for (ActionReducer8 reads it: the
 * ride opened for the request preselects it) is null when none is. DeeplinkRouter also hands on the link's
 * drop-off, comment, service class (the slug it looked up) and pickup time.
 */
data class DriverRequestData(
    val origin: Place?,
    val serviceId: String? = null,
    val destination: Place? = null,
    val comment: CommentSource.AutoComment? = null,
    val serviceClass: String? = null,
    val time: TimeInstant? = null,
)
