package unnamed

import java.util.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment of an order (Order.payment, OrderHistoryItem.OrderData.payment). Written from its callers:
 * status is the raw server value ("paid", "unpaid", "unpayable", "pending", "scheduled").
 */
@Serializable
data class PaymentInfo(
    @SerialName("payment_method") val paymentMethod: OrderPaymentMethod? = null,
    val status: String? = null,
    @SerialName("total_price") val totalPrice: Price? = null,
    val total: Double? = null,
    val subtotal: Double? = null,
    @Serializable(with = CurrencySerializer::class) val currency: Currency? = null,
    @SerialName("tips_details") val tipsDetails: TipsDetails? = null,
)
