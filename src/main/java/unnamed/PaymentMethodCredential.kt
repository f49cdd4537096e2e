/*
 * Serializable wrapper for one token, stored under the key google_pay_token; the class serial name
 * is set explicitly.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.payment.PaymentMethodCredential")
data class PaymentMethodCredential(
    @SerialName("google_pay_token") val token: GooglePayPaymentMethodToken
)
