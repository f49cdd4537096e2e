/*
 * Serializable response with an encrypted track and an optional map of error message lists, which
 * is null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetCompletedTrackResponse")
data class GetCompletedTrackResponse(
    val result: EncryptedTrack,
    val errors: Map<String, List<String>>? = null,
)
