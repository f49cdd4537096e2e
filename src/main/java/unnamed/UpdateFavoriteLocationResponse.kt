/*
 * Serializable response body that carries the favorite location under the favorite_location key.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.UpdateFavoriteLocationResponse")
data class UpdateFavoriteLocationResponse(
    val favorite_location: EncryptedFavoriteLocation
)
