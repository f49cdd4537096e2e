/*
 * Starts a card verification request on the given scope and reports its result to an optional
 * callback. Each call puts its new job in place of the one held in obtainVerificationDataJob.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

class ObtainVerificationDataInteractor(
    private val scope: CoroutineScope,
    private val api: ApiService,
    private val deviceInfoProvider: DeviceInfoProvider
) {
    private var obtainVerificationDataJob: Job = EmptyJob

    fun obtainVerificationData(
        paymentMethodId: String,
        failedPaymentInfo: FailedPaymentInfo?,
        callback: ((kotlin.Result<CreateCardResponse>) -> Unit)?
    ) {
        JobReference(::obtainVerificationDataJob).replace { scope.launchReporting(callback) {
            // Takes only the first device-info emission before sending the request.
            val deviceInfo = deviceInfoProvider.collectDeviceInfo(false).first()
            api.verifyCard(paymentMethodId, VerifyCardRequest(deviceInfo, failedPaymentInfo?.id))
        } }
    }
}
