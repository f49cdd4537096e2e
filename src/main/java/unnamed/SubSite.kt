/*
 * Serializable geosearch place at a required position, with an optional address, name, type,
 * subtype, accuracy, source and display lines. When decoding, only position must be present:
 * direction defaults to POSITION and every other field defaults to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.SubSite")
data class SubSite(
    val address: Address2? = null,
    val position: GeoPoint,
    val name: String? = null,
    val type: String? = null,
    val subtype: String? = null,
    val accuracy: String? = null,
    val source: String? = null,
    val direction: Direction = Direction.POSITION,
    val line1: String? = null,
    val line2: String? = null,
    val line2_without_city: String? = null,
    val came_from: String? = null,
) {}
