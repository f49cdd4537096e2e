/*
 * Serializable response carrying a completed order, plus per-key error messages whose absence
 * defaults to null.
 */
package unnamed

import com.ixratia.app.obj.CompletedOrder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetCompletedOrderResponse")
data class GetCompletedOrderResponse(
    val result: CompletedOrder,
    val errors: Map<String, List<String>>? = null,
)
