package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

/**
 * Use case for confirming the verification of a payment method.
 */
internal class ConfirmVerificationInteractor(
    private val scope: CoroutineScope,
    private val api: ApiService,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    /**
     * Starts as EmptyJob. It is replaced through JobSlot on each confirmVerification call.
     */
    private var confirmVerificationJob: Job = EmptyJob

    fun confirmVerification(
        paymentMethodId: String,
        pinBlock: ThreeDSecure,
        callback: ((kotlin.Result<ValidateVerificationResponse>) -> Unit)?,
    ) {
        // callback may be null. The 3-D Secure outcome (pinBlock) goes in the body beside the device.
        scope.launchWithStrategy(callback, JobSlot(::confirmVerificationJob)) {
            // Only the first emitted device info is used; later emissions are not collected.
            val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
            api.verifyCardPayment(
                paymentMethodId,
                ConfirmVerificationBody(deviceInfo, pinBlock),
            )
        }
    }
}
