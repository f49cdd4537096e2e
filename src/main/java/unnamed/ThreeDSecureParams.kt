/*
 * Serializable model pairing a tokenization provider and attributes with an optional payment,
 * which is null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.response.create.ThreeDSecureParams")
data class ThreeDSecureParams(
    val provider: TokenizationProvider,
    val payment: ThreeDSPayment? = null,
    val attributes: ThreeDSecureAttributes,
)
