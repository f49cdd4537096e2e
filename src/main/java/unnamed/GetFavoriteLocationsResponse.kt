/*
 * Serializable response wrapping a list of encrypted favorite locations under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.model.GetFavoriteLocationsResponse")
data class GetFavoriteLocationsResponse(val favorite_locations: List<EncryptedFavoriteLocation>)
