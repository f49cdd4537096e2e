/*
 * Three data-free details-screen events, each also a FlightTrackingAction.
 */
package unnamed

sealed class DetailsAction : UiEvent, FlightTrackingAction {
    data object Back : DetailsAction()
    data object DetailsAppear : DetailsAction()
    data object DetailsClose : DetailsAction()
}
