/*
 * Payment actions: add a card, select a method, pay a debt and then optionally dispatch a
 * follow-up action, or show an API error.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

sealed class PaymentAction2 : PaymentFlowAction, ActionMarker {

    data object AddCard : PaymentAction2()

    data class SelectPaymentMethod(val newPaymentMethodId: String) : PaymentAction2()

    data class PayDebt(
        val selectedPaymentMethodId: String,
        val dispatchAfterSuccess: Action?,
    ) : PaymentAction2()

    data class ShowError(
        val error: WheelyApiError,
    ) : PaymentAction2(), StateGuard {
        /**
         * This is built once per instance, so every createTransition call returns the same effect
         * object.
         */
        val showApiError = ScreenEffect.ShowApiError(error, null)
        override fun createTransition(): ScreenEffect.ShowApiError = showApiError
    }
}
