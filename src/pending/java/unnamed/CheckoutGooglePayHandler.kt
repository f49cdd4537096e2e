/*
 * Receives Google Pay outcomes and turns each one into a coroutine launched on the injected scope
 * through launchWithStrategy, handing over the caller's callback. The three entry points differ
 * only in which coroutine they start and what they give it. The result handler passes the token,
 * the dismissal handler passes nothing extra, and the error handler passes the error string. Each
 * coroutine gets this handler, so it reaches the injected services through it.
 */
package unnamed

import com.garvatro.api.CheckoutApiService
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope

public class CheckoutGooglePayHandler(
    private val coroutineScope: CoroutineScope,
    private val googlePayService: GooglePayService,
    private val passengerV1Api: PassengerV1Api,
    private val checkoutApiService: CheckoutApiService
) : ResultCallback5 {
    /**
     * The token goes to the coroutine as its third argument, after a null and this handler.
     */
    public override fun onGooglePayResult(token: String, callback: LambdaSwitch2) {
        coroutineScope.launchWithStrategy(
            callback = callback,
            coroutine = GooglePayResultCoroutine(null, this, token)
        )
    }

    /**
     * No token or message exists on dismissal, so only this handler and a null are passed.
     */
    public override fun onGooglePayDismissed(finishPayment: LambdaDispatcher3) {
        coroutineScope.launchWithStrategy(
            callback = finishPayment,
            coroutine = GooglePayTokenCoroutine(this, null)
        )
    }

    public override fun onGooglePayError(exception: String, paymentExpense: DispatchFlag) {
        coroutineScope.launchWithStrategy(
            callback = paymentExpense,
            coroutine = GooglePayAddPaymentMethodCoroutine(null, this, exception)
        )
    }

    public companion object {
        /**
         * A fixed ten-second Duration shared through the companion.
         */
        public val TIMEOUT: Duration = 10.toDuration(DurationUnit.SECONDS)
    }
}
