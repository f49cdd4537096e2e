package unnamed

import kotlinx.serialization.Serializable

/**
 * The ride not rated yet. No caller reads its fields.
 * Written from its callers (GetNotRatedJourneyResponse): no file of the first commit holds it.
 */
@Serializable
class JourneyResult
