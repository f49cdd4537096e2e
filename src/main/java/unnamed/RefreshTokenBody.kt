/*
 * Serializable body carrying a refresh token, with an explicitly fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.auth.model.RefreshTokenBody")
data class RefreshTokenBody(
    val refresh: String
)
