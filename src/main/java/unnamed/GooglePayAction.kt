/*
 * Closed set of Google Pay actions: init, start with params, success with a payload, failure, and
 * init finish with availability; only the last three are also PaymentEffect.
 */
package unnamed

sealed class GooglePayAction : CommentEffect, PaymentFlowAction {

    data object InitGooglePay : GooglePayAction()

    data class StartGooglePayPayment(
            val googlePayParams: GooglePayParams
    ) : GooglePayAction()

    data class SucceededGooglePayPayment(
            val paymentPayload: String
    ) : GooglePayAction(), ExecutableHandler, PaymentEffect

    data object FailedGooglePayPayment : GooglePayAction(), ExecutableHandler, PaymentEffect

    data class FinishGooglePayInitialization(
            val isGooglePayAvailable: Boolean
    ) : GooglePayAction(), PaymentEffect

}
