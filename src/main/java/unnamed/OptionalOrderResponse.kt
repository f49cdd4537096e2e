/*
 * Serializable response wrapping one order, which may be null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.OptionalOrderResponse")
data class OptionalOrderResponse(
    val order: Order?
)
