// The payment modal's add-card middleware (PaymentModal registers it from resume to pause); its add row sends
// PaymentMethodAction.AddCard. The gate's two lambdas are written inline: SwitchCallback(5) (a Google Pay card added:
// AddCardAction.Submit, a guess from the branch below) and SwitchSupplier2(1, appState), whose case 1 is the current
// user's phone as ProfileItem.Phone, which is ReceiptAction.OpenItemDetails (the payment modal's add-card modal).
package unnamed

import com.ixratia.app.obj.PaymentMethod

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
                    { paymentMethod: PaymentMethod -> AddCardAction.Submit(paymentMethod) },
                    { ReceiptAction.OpenItemDetails(appState.getOrderUser()?.phone) })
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

/**
 * Written from its caller (the Submit branch above): the added card becomes the preferred payment method (stored, as
 * PaymentActionReducer2 stores the onboarding's added card) and is appended to the user's methods. A guess from the
 * name and that reducer.
 */
internal fun com.ixratia.app.obj.User2.updatePrefId(paymentMethod: PaymentMethod, preferences: AppPreferences): com.ixratia.app.obj.User2 {
    preferences.preferredPaymentMethodId = paymentMethod.id
    return copy(payment_methods = (payment_methods ?: emptyList()) + paymentMethod)
}
