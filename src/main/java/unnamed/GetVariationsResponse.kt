/*
 * Serializable response that carries the list of variations under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetVariationsResponse")
data class GetVariationsResponse(
    val variations: List<Variation>,
)
