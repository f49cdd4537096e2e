package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of a card verification request: the device and the failed payment being retried, if any.
 * Written from its callers (ApiService.verifyCard; ObtainVerificationDataInteractor builds it as VerifyCardRequest):
 * no file of the first commit holds it.
 */
@Serializable
data class VerifyCardBody(
    @SerialName("device_info") val deviceInfo: DeviceInfo?,
    @SerialName("failed_payment_id") val failedPaymentId: String?,
)

/** The interactor's name for the body. */
typealias VerifyCardRequest = VerifyCardBody
