/*
 * Runs verification as a job in the given scope that sends the 3-D Secure outcome and device info
 * to the card update endpoint. The callback goes to launchWithStrategy.
 */
package unnamed

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope

internal class PaymentMethodVerifier(
    private val scope: CoroutineScope,
    private val api: ApiService,
    private val deviceInfoProvider: DeviceInfoProvider,
) : VerificationGateway {

    /**
     * Starts as EmptyJob and is read by isVerifying. It is passed to launchWithStrategy by
     * property reference, so that call can swap in the job it starts.
     */
    private var validateVerificationJob: TaskJob = EmptyJob

    override val isVerifying: Boolean
        get() = validateVerificationJob.isActive

    override fun verify(
        paymentMethodId: String,
        provider: TokenizationProvider,
        params: VerificationParams,
        callback: (Result<ValidateVerificationResponse>) -> Unit
    ) {
        // The block takes the first emitted device info and sets success only when params carries
        // no error. It then sends both in ValidateVerificationBody to updateCard with a one-minute
        // timeout.
        scope.launchWithStrategy(
            resultCallback = callback,
            currentJob = JobReference(::validateVerificationJob),
            backgroundContext = null,
            value = {
                val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
                val success = params.error == null
                val verifyThreeDS = ThreeDSecure(
                    success = success,
                    provider = provider,
                    params = params,
                )
                val body = ValidateVerificationBody(
                    threeDSecure = verifyThreeDS,
                    deviceInfo = deviceInfo,
                )
                api.updateCard(id = paymentMethodId, body = body, timeout = RequestTimeout(1.minutes))
            }
        )
    }
}
