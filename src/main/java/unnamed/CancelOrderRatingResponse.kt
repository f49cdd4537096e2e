/*
 * Serializable response holding an optional list of server errors, null by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRatingResponse(
    val errors: List<ServerError>? = null,
)
