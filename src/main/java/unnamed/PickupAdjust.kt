/*
 * Serializable pickup area: an integer radius around a GeoPoint center, under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.order.PickupAdjust")
data class PickupAdjust(
    val radius: Int,
    val center: GeoPoint,
)
