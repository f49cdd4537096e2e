package unnamed

import kotlinx.coroutines.Job

/**
 * Use case for confirming the verification of a payment method.
 */
internal class ConfirmVerificationInteractor(
    private val scope: InteractorScope,
    private val api: ApiService,
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    /**
     * Starts as EmptyJob. It is replaced through JobSlot on each confirmVerification call.
     */
    private var confirmVerificationJob: Job = EmptyJob

    fun confirmVerification(
        paymentMethodId: String,
        pinBlock: PinBlock?,
        callback: ((Result<ValidateVerificationResponse>) -> Unit)?,
    ) {
        // callback may be null. A null pinBlock is sent as is inside CardVerifyRequest.
        scope.launchWithStrategy(callback, JobSlot(::confirmVerificationJob)) {
            // Only the first emitted device info is used; later emissions are not collected.
            val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
            api.verifyCardPayment(
                paymentMethodId,
                CardVerifyRequest(deviceInfo, pinBlock),
            )
        }
    }
}
