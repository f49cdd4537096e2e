/*
 * Serializable snapping point with id, title, restriction, geo place and an optional description
 * defaulting to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.SnappingPoint")
data class SnappingPoint(
    val id: String,
    val title: String,
    val description: String? = null,
    val restriction: SnappingPointRestriction,
    val place: Place.GeoPoint
)
