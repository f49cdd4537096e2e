/*
 * Serializable body carrying a single token string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmDeliveryBody(
    val token: String
)
