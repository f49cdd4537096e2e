package unnamed

import kotlinx.serialization.SerialName
import unnamed.Place.GeoPoint
import kotlinx.serialization.Serializable

/**
 * Serializable body that carries edits to a favorite location: its type, comment, name and
 * geographic point, each of which may be null.
 */
@Serializable
@SerialName("com.ixratia.app.data.remote.model.EditFavoriteLocationBody")
data class EditFavoriteLocationBody(
    val type: FavoriteType?,
    val comment: String?,
    val name: String?,
    val location: GeoPoint?
)
