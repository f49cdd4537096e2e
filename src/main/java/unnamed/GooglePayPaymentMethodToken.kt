/*
 * Serializable Google Pay token payload. The type defaults to google_pay_token, and the provider
 * is written under the google_pay_provider key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.payment.GooglePayPaymentMethodToken")
data class GooglePayPaymentMethodToken(
    val type: String = "google_pay_token",
    val token: String,
    @SerialName("google_pay_provider") val provider: TokenizationProvider,
)
