package unnamed

import kotlinx.serialization.Serializable

/**
 * A card tokenized for a payment provider: the provider, its token, or the error that kept it from one.
 * Written from its callers (CreateCardBody, CardCallback, ActionHandler7, TokenizeCardInteractor's
 * TokenizationResult, which is it): no file of the first commit holds it.
 */
@Serializable
data class TokenizedCard(
    val provider: TokenizationProvider = TokenizationProvider.UNKNOWN_PROVIDER,
    val token: String? = null,
    val error: CreateCardClientError? = null,
)
