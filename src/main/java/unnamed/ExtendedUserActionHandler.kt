package unnamed

// Joined: sendEvent → dispatch. Its place, the pending DeliveryParametersSheet, attaches it while the sheet shows.

/**
 * Handles a successful card addition by emitting a checkout event with the updated extended user.
 */
class ExtendedUserActionHandler(@JvmField val preferences: AppPreferences) : ReduxComponent<Action2, State3>() {
    override fun isRelevant(
        action: Action2,
        state: State3,
    ): Boolean {
        // Any action other than AddCardSuccess is not relevant; the state cast assumes an AppState
        // and any other type throws ClassCastException.
        val addCardSuccess = action as? ErrandsAction.AddCardSuccess ?: return false
        val appState = state as AppState
        // A missing order user throws instead of emitting an event.
        val checkNotNull =
            appState.getOrderUser()
                ?: throw java.lang.IllegalArgumentException("Required value was null.")
        dispatch(
            CheckoutEvent.AddCardSuccess(
                addCardSuccess.context,
                ExtendedUsers.withPaymentMethod(checkNotNull, addCardSuccess.paymentMethod, preferences),
            ),
        )
        return true
    }
}

/**
 * Written from its caller (ExtendedUserActionHandler): the order's user with the added card, which becomes the
 * preferred payment method (stored and appended, as User2.updatePrefId does for the booking's add-card).
 */
object ExtendedUsers {
    fun withPaymentMethod(
        user: com.ixratia.app.obj.User2,
        paymentMethod: com.ixratia.app.obj.PaymentMethod,
        preferences: AppPreferences,
    ) = com.ixratia.app.obj.ExtendedUser(user.updatePrefId(paymentMethod, preferences), paymentMethod.id)
}
