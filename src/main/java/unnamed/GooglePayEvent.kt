/*
 * Groups Google Pay UI events. Only ShowError extends GooglePayEvent itself; the others implement
 * UiEvent directly. ShowError's transition shows its message as a ScreenEffect.ShowMessage.
 */
package unnamed

import com.google.android.gms.wallet.PaymentData

sealed class GooglePayEvent : UiEvent {
    data object AddCardAddOptionsFromGooglePay : UiEvent
    data class GooglePaySuccess(val paymentData: PaymentData) : UiEvent
    data class TokenizationSuccess(val token: String) : UiEvent
    data object GooglePayFailure : UiEvent
    data object GooglePayCancelled : UiEvent
    data class ShowError(val message: Message3) : GooglePayEvent(), StateGuard {
        override fun createTransition(): InterceptorKey {
            return ScreenEffect.ShowMessage(message)
        }
    }
}
