/*
 * Serializable response whose token is read from the JSON key "tokens".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.auth.model.SessionPinResponse")
data class SessionPinResponse(
    @SerialName("tokens")
    val token: SessionToken
)
