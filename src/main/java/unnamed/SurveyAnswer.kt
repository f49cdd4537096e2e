package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer chosen for a ride survey question: the question's slug and the option's value.
 * Written from its caller, which builds it from a [RateJourneyQuestion] and one of its options.
 */
@Serializable
data class SurveyAnswer(
    val slug: String,
    val answer: String,
)
