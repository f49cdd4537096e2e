/*
 * Serializable model pairing a payment provider type with its attributes, stored under the serial
 * keys "type" and "attributes".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.PayOffPaymentMethod")
data class PayOffPaymentMethod(
    @SerialName("type") val type: PaymentProviderType,
    @SerialName("attributes") val attributes: PayOffPaymentMethodAttributes
)
