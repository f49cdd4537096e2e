/*
 * Serializable request body carrying a single code string.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.RedeemCodeBody")
data class RedeemCodeBody(
    val code: String,
)
