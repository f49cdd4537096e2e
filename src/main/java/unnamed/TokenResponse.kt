/*
 * Serializable wrapper around a single user token, stored under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.commons.auth.model.TokenResponse")
data class TokenResponse(val token: UserToken)
