package unnamed

import kotlinx.serialization.Serializable

/**
 * A favourite location of the passenger: its kind, optional name and comment, and the site it
 * points at.
 */
@Serializable
data class BookingInfo(
    val id: String,
    val type: FavoriteType,
    val comment: String?,
    val name: String?,
    val location: Place.Site
)
