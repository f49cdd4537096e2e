package unnamed

/**
 * Handles a successful card addition by emitting a checkout event with the updated extended user.
 */
class ExtendedUserActionHandler(@JvmField val preferences: AppPreferences) : ReduxComponent<Action2, State3>() {
    override fun isRelevant(
        action: Action2,
        state: State3,
    ): Boolean {
        // Both casts assume an AddCardSuccess action and an AppState; any other type throws
        // ClassCastException.
        val addCardSuccess = action as ErrandsAction.AddCardSuccess
        val appState = state as AppState
        // A missing order user throws instead of emitting an event.
        val checkNotNull =
            appState.getOrderUser()
                ?: throw java.lang.IllegalArgumentException("Required value was null.")
        sendEvent(
            CheckoutEvent.AddCardSuccess(
                addCardSuccess.context,
                ExtendedUsers.withPaymentMethod(checkNotNull, addCardSuccess.paymentMethod, preferences),
            ),
        )
        return true
    }
}
