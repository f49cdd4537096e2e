/*
 * Serializable record of one payment transaction, with snake_case JSON keys mapped through
 * @SerialName and the date read by FlightTimeSerializer.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only paymentMethodName may be missing from the input; every other property has no default and
 * must be present.
 */
@Serializable
@SerialName("com.ixratia.app.obj.Payment")
data class Payment(
    val title: String,
    val type: TransactionType,
    @Serializable(with = FlightTimeSerializer::class) val date: TimeInstant,
    @SerialName("payment_method_name") val paymentMethodName: String? = null,
    val amount: Double,
    @SerialName("settled_amount") val settledAmount: Double,
    @SerialName("voided_amount") val voidedAmount: Double,
    @SerialName("currency_code") val currencyCode: String,
)
