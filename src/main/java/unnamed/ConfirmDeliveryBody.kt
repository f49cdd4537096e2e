package unnamed

import kotlinx.serialization.Serializable

/**
 * Serialized with one field, token, under that same name.
 */
@Serializable
internal data class ConfirmDeliveryBody(
    val token: String
)
