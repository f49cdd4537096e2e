package unnamed

import kotlinx.serialization.Serializable

/**
 * A card tokenized for a payment provider; callers read its token.
 * Written from its callers (CreateCardBody, CardCallback): no file of the first commit holds it.
 */
@Serializable
data class TokenizedCard(
    val token: String? = null,
)
