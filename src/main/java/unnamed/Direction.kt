/*
 * A serializable enum whose two constants are encoded as "position" and "full_address" under a
 * fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.Direction")
enum class Direction {
    @SerialName("position")
    POSITION,

    @SerialName("full_address")
    FULL_ADDRESS
}
