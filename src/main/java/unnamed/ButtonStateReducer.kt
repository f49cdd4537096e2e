/*
 * Reduces verification actions over a VerifyPaymentMethod state, switching the action button
 * between PROGRESS and NORMAL and setting or clearing treeDSecureState.
 */
package unnamed

import com.ixratia.app.design.PAAButton

object ButtonStateReducer : ActionReducer<Action, Action4> {
    override fun reduce(action: Action, state: Action4): Action4 {
        // Both casts throw ClassCastException for any other action or state type, while an
        // unmatched UserAction returns the state unchanged.
        action as UserAction
        val verifyState = state as Action4.VerifyPaymentMethod
        return when (action) {
            is VerificationResult.StartVerifyPayment ->
                verifyState.copy(actionButtonState = PAAButton.ButtonStyle.PROGRESS)
            is VerificationResult.VerificationError ->
                verifyState.copy(actionButtonState = PAAButton.ButtonStyle.NORMAL, 
                            treeDSecureState = null)
            is VerificationResult.VerificationCancel ->
                verifyState.copy(actionButtonState = PAAButton.ButtonStyle.NORMAL,
                            treeDSecureState = null)
            is VerificationAction.PerformCheckoutVerification ->
                verifyState.copy(treeDSecureState = ThreeDSecureState(action.checkoutParams))
            else -> state
        }
    }
}
