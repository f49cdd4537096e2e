/*
 * Serializable result of an order cancellation, holding the order and an optional list of offered
 * reasons.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.CancelOrderResponse")
data class CancelOrderResponse(
    override val order: Order,
    val possible_cancellation_reasons: List<CancellationReason>?
) : OrderedItem
