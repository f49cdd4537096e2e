package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body confirming a card verification, with the device. ConfirmVerificationInteractor (which names it
 * CardVerifyRequest) also passes a pin block, whose type (PinBlock) no file holds; it is not here yet.
 * Written from its callers (ApiService.verifyCardPayment): no file of the first commit holds it.
 */
@Serializable
data class CardVerificationBody(
    @SerialName("device_info") val deviceInfo: DeviceInfo?,
)
