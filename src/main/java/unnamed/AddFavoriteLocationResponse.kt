/*
 * Serializable response that holds one encrypted favorite location under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.AddFavoriteLocationResponse")
data class AddFavoriteLocationResponse(
    val favorite_location: EncryptedFavoriteLocation
)
