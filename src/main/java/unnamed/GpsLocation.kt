/*
 * Holds one GPS reading for serialization, and every field is nullable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only altitude_accuracy may be omitted at construction, and timestamp is encoded through
 * FlightTimeSerializer.
 */
@Serializable
@SerialName("com.ixratia.commons.antifraud.model.GpsLocation")
data class GpsLocation(
    val position_accuracy: Double?,
    val altitude: Double?,
    val altitude_accuracy: Double? = null,
    val speed: Double?,

    @Serializable(with = FlightTimeSerializer::class)
    val timestamp: TimeInstant?,

    val position: GeoPoint?,
)
