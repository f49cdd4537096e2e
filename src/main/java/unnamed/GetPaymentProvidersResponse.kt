/*
 * Serializable response holding the payment providers read from the payment_providers key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.payment.GetPaymentProvidersResponse")
data class GetPaymentProvidersResponse(
    @SerialName("payment_providers")
    val paymentProviders: List<PaymentProvider2>,
)
