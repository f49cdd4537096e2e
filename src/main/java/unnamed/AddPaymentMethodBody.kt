/*
 * Request body that serializes one payment method credential under the payment_method_credentials
 * key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.payment.AddPaymentMethodBody")
data class AddPaymentMethodBody(
    @SerialName("payment_method_credentials")
    val paymentMethodCredential: PaymentMethodCredential,
)
