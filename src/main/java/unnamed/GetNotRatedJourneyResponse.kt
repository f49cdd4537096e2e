/*
 * Serializable response wrapping a nullable journey result that has no default value.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class GetNotRatedJourneyResponse(
    val result: JourneyResult?,
)
