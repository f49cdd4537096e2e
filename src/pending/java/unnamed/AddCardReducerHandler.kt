// Why it waits: nothing sends PaymentMethodAction.AddCard (the payment modal's row click listener is lost; the
// booking's add row sends ScreenAction4.AddCard, handled by RideActionHandler). PaymentMethodAction, AddCardAction
// (Submit/Success), User2.updatePrefId, SwitchCallback and SwitchSupplier2 are in no file. PaymentModal keeps its
// registration as comments.
package unnamed

internal class AddCardReducerHandler(
    private val preferences: AppPreferences,
    private val addCardActionHandler: GooglePayGate
) : ReduxComponent<Action2, State3>() {

    override fun isRelevant(action: Action2, state: State3): Boolean {
        // These casts throw ClassCastException if the action is not a HandledMarker or the state
        // is not an AppState.
        val handledAction = action as HandledMarker
        val appState = state as AppState
        return when {
            handledAction == PaymentMethodAction.AddCard -> {
                addCardActionHandler.handleGooglePayState(
                    appState,
                    SwitchCallback(5),
                    SwitchSupplier2(1, appState))
                // Only AddCard returns true. Submit returns false after dispatching Success.
                true
            }
            handledAction is AddCardAction.Submit -> {
                // Throws IllegalArgumentException when there is no order user.
                val orderUser = requireNotNull(appState.getOrderUser())
                val user = orderUser.updatePrefId(handledAction.paymentMethod, preferences)
                dispatch(AddCardAction.Success(user))
                false
            }
            else -> false
        }
    }
}
