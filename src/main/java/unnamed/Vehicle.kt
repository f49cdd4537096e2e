/*
 * Serializable vehicle record with a plate, a position list, a name, a hex color string, a bearing
 * and a pin. Color and coordinates are derived from these fields, with position read as latitude
 * then longitude.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.Vehicle")
data class Vehicle(
    @SerialName("license_plate")
    var licensePlate: String? = null,
    var position: List<Double>? = null,
    var name: String? = null,
    @SerialName("color")
    private var colorCode: String? = null,
    var bearing: Double = 0.0,
    val pin: String? = null,
) {
    var color: Int
        get() = try {
            // The hex string is parsed as a Long and then truncated to Int, so "ff0000ff" gives
            // 0xFF0000FF, which is -16776961 as an Int. Null or unparsable text yields -1.
            colorCode?.toLong(16)?.toInt() ?: -1
        } catch (e: NumberFormatException) {
            Logger.error(e, "Exception in getColor()")
            -1
        }
        set(value) {
            // Negative Ints are written with a leading minus, so -1 becomes "-1", and the getter
            // parses that back to the same Int.
            colorCode = value.toString(16)
        }

    val latitude: Double get() = with(position) {
        // The list needs at least two entries; a null or shorter list gives 0.0.
        if (this != null && size > 1)
            this[0] else 0.0
    }

    val longitude: Double get() = with(position) {
        if (this != null && size > 1)
            this[1] else 0.0
    }

    // License plate and pin are masked.
    override fun toString(): String {
        return "Vehicle(licensePlate='*', position=$position, name=$name, colorCode=$colorCode, bearing=$bearing, pin='*', latitude=$latitude, longitude=$longitude, color=$color)"
    }
}
