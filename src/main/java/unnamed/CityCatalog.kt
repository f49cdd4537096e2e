/*
 * Serializable city record whose contains method treats the city as a circle of radius around
 * center.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.CityCatalog")
data class CityCatalog(
    val name: String,
    val center: GeoPoint,
    val radius: Int,
    val airports: List<Place.Site>?,
    val railway_hubs: List<Place.Site>?
) {
    /**
     * 检查一个点是否在此城市的覆盖范围内
     */
    fun contains(location: GeoPoint): Boolean {
        // Strict comparison: a point exactly radius away counts as outside, in whatever unit
        // distanceBetween returns.
        return distanceBetween(center, location) < radius
    }
}
