/*
 * A serializable battery snapshot with a charging status and a level. Both are nullable and
 * default to null, so either may be missing from input. The status enum uses the names "plugged"
 * and "unplugged" when serialized.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.antifraud.model.Battery")
public data class Battery(
    @SerialName(value = "status")
    public val status: ChargingStatus? = null,

    @SerialName(value = "level")
    public val level: Float? = null

) {

    @Serializable
    @SerialName("com.ixratia.commons.antifraud.model.Battery.ChargingStatus")
    public enum class ChargingStatus {
        @SerialName(value = "plugged") PLUGGED,
        @SerialName(value = "unplugged") UNPLUGGED
    }
}
