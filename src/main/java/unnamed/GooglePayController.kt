package unnamed

import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GooglePayController(
    val scope: CoroutineScope,
    val googlePayService: GooglePayService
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

    /**
     * Asks Google Pay for a payment of params. Written from its caller, GooglePayMiddleware's
     * StartGooglePayPayment, whose callback only reports a failure: a failed, refused or timed-out
     * request calls onFailure; the confirmed payment data goes to the store as
     * PaymentEvent.GooglePayPaymentSuccessful, as the activity's Google Pay result does
     * (ScreenMapper case 0).
     */
    fun requestPayment(params: GooglePayParams, onFailure: () -> Unit) {
        val callback: (kotlin.Result<PaymentData>) -> Unit = { result ->
            result
                .onSuccess { paymentData -> ActionDispatcher.dispatch(PaymentEvent.GooglePayPaymentSuccessful(paymentData)) }
                .onFailure { onFailure() }
        }
        scope.launchCatching(callback) {
            withTimeout(TIMEOUT_MILLIS) { googlePayService.loadPaymentData(params).await() }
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

/**
 * The gateway token in Google Pay's payment data: paymentMethodData.tokenizationData.token of its
 * JSON, or "" when a level is absent or the token is not a string. The first commit's
 * MiscHelpers.extractPaymentToken (pending with the rest of MiscHelpers), for GooglePayMiddleware.
 */
fun extractPaymentToken(paymentData: PaymentData): String {
    val json = Json.parseToJsonElement(paymentData.toJson()).jsonObject
    val tokenizationData = json["paymentMethodData"]?.jsonObject?.get("tokenizationData")?.jsonObject
    return tokenizationData?.get("token")?.jsonPrimitive?.contentOrNull ?: ""
}
