/*
 * Builds a Google Pay request from params, starts it through the interactor's client, and suspends
 * until the returned Task completes or the timeout runs out. The completed Task is returned
 * whether it succeeded or failed.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class StartGooglePayPaymentCoroutine(
    private val params: GooglePayParams,
    private val controller: GooglePayInteractor,
) {
    suspend operator fun invoke(): Task<PL1> {
        // Only CHECKOUTV2 maps to a configured gateway; every other provider becomes
        // UnknownProvider.
        val provider = when (params.paymentProvider) {
            PaymentProvider.CHECKOUTV2 -> PaymentGateway.Checkout(checkoutConfig().value())
            else -> PaymentGateway.UnknownProvider
        }
        // The price status is always FINAL.
        val request = GooglePayRequest(provider, params.price, params.code, PriceStatus.FINAL)

        val task = controller.client.requestPayment(request)
        // TIMEOUT_MILLIS is converted to nanoseconds before being passed to runWithTimeout.
        return runWithTimeout(GooglePayInteractor.TIMEOUT_MILLIS.millisToNanos()) {
            awaitGooglePayTask(task)
        }
    }

    private suspend fun awaitGooglePayTask(task: Task<PL1>): Task<PL1> {
        // Resumes with the task itself, so a failed payment is not thrown here, and callers must
        // inspect the returned task.
        return suspendCancellableCoroutine {
            task.addOnCompleteListener(
                object : OnCompleteListener<PL1> {
                    override fun onComplete(completedTask: Task<PL1>) {
                        it.resume(completedTask)
                    }
                },
            )
        }
    }
}
