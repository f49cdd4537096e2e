/*
 * Serializable data class that pairs a list of EncryptedFavoriteLocationData with a BookingInfo
 * under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.EncryptedFavoriteLocation")
data class EncryptedFavoriteLocation(

    val encrypted: List<EncryptedFavoriteLocationData>,
    val raw: BookingInfo,
)
