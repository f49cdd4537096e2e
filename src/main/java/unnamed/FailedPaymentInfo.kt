/*
 * A serializable payment failure record with an id and an amount, under a fully qualified serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.model.FailedPaymentInfo")
data class FailedPaymentInfo(
    @SerialName("id")
    val id: String,
    @SerialName("amount")
    val amount: Double
)
