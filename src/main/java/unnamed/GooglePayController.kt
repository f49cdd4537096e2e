package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GooglePayController(
    val scope: CoroutineScope,
    val googlePayService: MapInsetsProvider
) {

    /**
     * Asks Google Pay whether it can pay and hands the answer, or the failure (a check that does
     * not answer within TIMEOUT_MILLIS fails), to callback in scope.
     * Written from its caller: GooglePayMiddleware's InitGooglePay, whose callback (the first
     * commit's LambdaSwitch case 6) takes a Result of the readiness.
     */
    fun isActive(callback: (kotlin.Result<Boolean>) -> Unit) {
        scope.launchCatching(callback) {
            withTimeout(TIMEOUT_MILLIS) { googlePayService.checkReadiness().await() }
        }
    }

    companion object {
        /**
         * A Duration of 10 seconds, not a raw millisecond count.
         */
        val TIMEOUT_MILLIS = 10.toDuration(DurationUnit.SECONDS)
        const val DEFAULT_REQUEST_CODE = 0
    }
}
