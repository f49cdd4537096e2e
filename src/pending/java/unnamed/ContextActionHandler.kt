/*
 * On a card-added event, attaches the new payment method to the order's user and dispatches an
 * update. Nothing is sent when there is no such user, and the handler always returns false.
 */
package unnamed

class ContextActionHandler(private val preferences: AppPreferences) : ActionGuard() {
    override fun handleAction(action: Action, state: State2): Boolean {
        val event = action as BookingEvent.AddCardSuccess
        val state = state as AppState
        val orderUser = getOrderUser(state)
        if (orderUser != null) {
            val user = withPaymentMethod(orderUser, event.paymentMethod, preferences)
            dispatch(ScreenAction4.UpdateUserWithNewCard(event.rideContext, user))
        }
        return false
    }
}
