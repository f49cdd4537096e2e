package unnamed

import kotlinx.serialization.Serializable

/**
 * The outcome of creating a card: created (the response carries the card) or failed (the caller hands
 * the whole response on, for its verification).
 * Written from its callers (CreateCardData, CardCallback): no file of the first commit holds it.
 */
@Serializable
enum class CreateCardResult {
    CREATED,
    FAILED,
}
