/*
 * Serializable request body carrying a PIN under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.auth.model.SessionPinBody")
data class SessionPinBody(
    val pin: String,
)
