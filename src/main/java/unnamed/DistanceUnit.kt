package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The unit a city measures distances in (City.distance_unit, Variant.distance_unit, Distance.unit).
 * Written from its callers; the wire values follow the fare fields per_km and per_mile.
 */
@Serializable
@SerialName("com.ixratia.commons.geosearch.model.DistanceUnit")
enum class DistanceUnit {
    @SerialName("km")
    KM,

    @SerialName("mile")
    MILE,
}
