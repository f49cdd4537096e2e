/*
 * Serializable pair of a payment token and its tokenization provider, encoded under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.PayOffPaymentMethodAttributes")
data class PayOffPaymentMethodAttributes(
    val token: String,
    val provider: TokenizationProvider
)
