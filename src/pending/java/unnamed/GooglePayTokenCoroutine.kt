/*
 * Requests a payment token and suspends until the returned task completes. getToken builds a fixed
 * request: the merchant id from the current config, total "0.0", GBP and an estimated price. It
 * then starts token creation and waits, bounded by GooglePayInteractor.TIMEOUT.
 * GetTokenAwaitCoroutine turns the task's completion callback into a resumed continuation.
 */
package unnamed

import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class GooglePayTokenCoroutine(private val interactor: GooglePayInteractor) {

    class GetTokenAwaitCoroutine(private val task: Event2<PaymentToken>) {

        // Resumes with the completed task itself once it finishes
        suspend fun awaitResult(): Event2<PaymentToken> = suspendCancellableCoroutine {
            task.addListener(TaskCompletionListener<PaymentToken>(it))
        }
        class TaskCompletionListener<TResult>(private val continuation: Continuation<Event2<PaymentToken>>) :ListenerRef{

            override fun addListener(completedTask: Event2<PaymentToken>) {
                continuation.resume(completedTask)
            }
        }
    }

    suspend fun getToken(): Event2<PaymentToken> {
        val request = TokenRequest(
            PaymentProvider.Checkout(currentPaymentConfig().getMerchantId()),
            "0.0",
            "GBP",
            PriceStatus.ESTIMATED
        )
        val createToken = interactor.checkoutApiService.createToken(request)
        // If the task does not finish in time, withTimeout throws TimeoutCancellationException and
        // cancels the suspended wait.
        return withTimeout(GooglePayInteractor.TIMEOUT) {
            GetTokenAwaitCoroutine(createToken).awaitResult()
        }
    }
}
