package unnamed

// Written from its callers: TransitionStyle (the contact sheet's exit functions, first commit's
// RideRequestFactory and BinaryFunctionDispatcher, where the delivery one was named DeliveryOptions.Builder).
/**
 * Where the passenger's contact sheet was opened from, as UiAction.EditPassengerInfo carries it for
 * analytics: the board and how the route point was selected.
 */
sealed interface SelectionSpec : AnalyticsEvents.ContactAnalytics {
    data class Pair(val board: BoardKind, val selectionMode: SelectionMode) : SelectionSpec
}
