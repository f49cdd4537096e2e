/*
 * Serializable 3-D Secure check outcome with its tokenization provider; threeDSPayment defaults to
 * null, so it can be left out.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.request.check.ThreeDSecure")
data class ThreeDSecure(
    val result: Boolean,
    val provider: TokenizationProvider,
    val threeDSPayment: ThreeDSPayment? = null,
    val attributes: ThreeDSecureAttributes?
)
