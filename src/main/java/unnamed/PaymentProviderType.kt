package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of a payment provider the server offers for paying debts or adding a card.
 */
@Serializable
enum class PaymentProviderType {
    @SerialName("google_pay")
    GOOGLE_PAY
}
