/*
 * Serializable order booker carrying only an id, encoded under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.order.Booker")
data class Booker(
    val id: String
)
