/*
 * Serializable request body that carries a single cancellation reason_key string.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.SetOrderCancellationReasonBody")
data class SetOrderCancellationReasonBody(
    val reason_key: String
)
