package unnamed

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts

// Written from its caller, ImagePickerActionHandler's NavigationAction.OpenGooglePay branch: the payment data task
// launched through Google Pay's task contract. Guess: its outcome goes out as the PaymentEvents Google Pay's results
// already are in the build (GooglePayPaymentSuccessful/Cancelled/Failed, which ActionReducer5 turns into GooglePayEvent).
data object GooglePayContract : ResultContractEntry<Task<PaymentData>, ApiTaskResult<PaymentData>>(
    TaskResultContracts.GetPaymentDataResult(),
    { outcome -> ActionDispatcher.dispatch(GooglePayContract.eventOf(outcome)) },
) {
    /** Success with its data, a cancelled sheet, or else a failure. */
    internal fun eventOf(outcome: ApiTaskResult<PaymentData>): PaymentEvent {
        val data = outcome.result
        return when {
            outcome.status.isSuccess && data != null -> PaymentEvent.GooglePayPaymentSuccessful(data)
            outcome.status.statusCode == CommonStatusCodes.CANCELED -> PaymentEvent.GooglePayPaymentCancelled
            else -> PaymentEvent.GooglePayPaymentFailed
        }
    }
}
