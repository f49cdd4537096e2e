/*
 * Serializable body for adding a favorite location; type and location are required, while comment
 * and name may be null.
 */
package unnamed

import kotlinx.serialization.SerialName
import unnamed.Place.GeoPoint
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.AddFavoriteLocationBody")
data class AddFavoriteLocationBody(
    val type: FavoriteType,
    val comment: String?,
    val name: String?,
    val location: GeoPoint
)
