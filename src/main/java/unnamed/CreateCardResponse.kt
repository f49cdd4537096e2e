package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer to creating or verifying a card: its data (result, card, message, 3-D Secure parameters).
 * Written from its callers (ApiService.createCard/verifyCard, CardCallback, CompositeInvoker): no file of the first
 * commit holds it; shaped as ValidateVerificationResponse.
 */
@Serializable
data class CreateCardResponse(
    val data: CreateCardData,
    val message: String? = null,
)
