/*
 * Serializable error body; code, message and details each default to null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.model.ServerError")
data class ServerError(
    val code: String? = null,
    val message: String? = null,
    val details: String? = null
)
