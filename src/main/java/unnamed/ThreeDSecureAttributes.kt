package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name, so renaming or moving the class keeps the format.
 * force_challenge falls back to false when absent, failure_code to null.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.response.create.ThreeDSecureAttributes")
data class ThreeDSecureAttributes(

    val verification_url: String?,

    val success_url: String?,

    val failure_url: String?,

    val force_challenge: Boolean = false,

    val nonce: String?,

    val token: String?,

    val method: String?,

    val body_string: String?,

    // Written from its callers, PaymentActionHandler's cancelled and failed confirmations (the first commit's
    // ThreeDSecureData.failure_code): why the check gave no result.
    val failure_code: ThreeDSecureFailure? = null,
)
