/*
 * Serializable wrapper that reads the JSON key tokens into its single token property.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.auth.model.RefreshTokenResponse")
data class RefreshTokenResponse(
    @SerialName("tokens") val token: SessionToken
)
