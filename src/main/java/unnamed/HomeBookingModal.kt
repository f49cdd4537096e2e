// Written from its callers: OrderReducer (the flows over a booking, OrderState.BookingState.modalState) and the
// BookingEvents that open and close them (the confirmation sheet's see-all and add-card rows, RideActionHandler's
// route adjust for time-sensitive zones, the add-card gate's AddCardSuccess); ActionReducer3 hands them here. The
// first commit's booking reducer, which reduced the booking's modalState with OrderReducer, is lost: as
// HomeBookingComment.kt does for the comment, the booking of the ride in the action's context (the modal ride or the
// inline one) gets its modalState from OrderReducer.
package unnamed

/**
 * The home screen with the flow over the booking in the action's ride context reduced by OrderReducer (a BookingEvent,
 * or an action of the open flow: the passenger picker's).
 */
fun <A> Screen.HomeScreen.reduceBookingModal(action: A, appState: AppState): Screen.HomeScreen
    where A : Action, A : ActionComponent {
    fun RideState2.reduceModal(): RideState2 {
        val booking = subState as? OrderState.BookingState
        if (context != action.context || booking == null) return this
        ReducerTracer.instance.trace(action, OrderReducer)
        val modalState = OrderReducer.reduce(action, booking.modalState, appState)
        return if (modalState == booking.modalState) this else copy(subState = booking.copy(modalState = modalState))
    }
    return reduceRides { reduceModal() }
}
