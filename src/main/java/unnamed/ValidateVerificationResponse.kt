/*
 * Serializable response carrying verification data and an optional message, under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.response.check.ValidateVerificationResponse")
data class ValidateVerificationResponse(
    val data: ValidateVerificationData,
    val message: String? = null,
)
