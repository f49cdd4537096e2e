/*
 * Serializable amount option with a nullable percent that defaults to 0 and a selection flag.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.AvailableAmount")
data class AvailableAmount(
    val amount: Long,
    val percent: Int? = 0,
    val selected: Boolean,
)
