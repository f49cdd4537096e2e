package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a ride's transaction (Payment.type): a hold on the card, a charge, or a refund.
 * Written from its callers (TransactionsRenderer).
 */
@Serializable
enum class TransactionType {
    @SerialName("hold") HOLD,
    @SerialName("charge") CHARGE,
    @SerialName("refund") REFUND,
}
