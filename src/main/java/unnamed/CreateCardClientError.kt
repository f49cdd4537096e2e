/*
 * Serializable client error for card creation, with an error code and an optional message that
 * defaults to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.cards.CreateCardClientError")
data class CreateCardClientError(
    val code: CreateCardErrorCode,
    val message: String? = null,
)
