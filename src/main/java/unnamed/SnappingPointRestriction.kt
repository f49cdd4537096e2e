/*
 * Serializable lists of locations and service ids, with the locations also parsed into StopType3
 * values.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.SnappingPointRestriction")
data class SnappingPointRestriction(
    val locations: List<String>,
    val service_ids: List<String>,
) {
    /**
     * Because it is transient, serialization skips it, and it is rebuilt from locations on each
     * construction.
     */
    @Transient
    val locationsKnown = locations.map { StopType3.fromRawValue(it) }
}
