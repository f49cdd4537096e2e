/*
 * Serializable response with nullable flights and a nullable map of string keys to message lists.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetFlightByNumberResponse")
data class GetFlightByNumberResponse(
    val flights: List<Flight>?,
    val errors: Map<String, List<String>>?,
)
