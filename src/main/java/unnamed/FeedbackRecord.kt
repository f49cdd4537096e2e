package unnamed

import kotlinx.serialization.Serializable

/**
 * A ride rating on its way to the server, kept in the home state and in preferences until it is
 * sent. Written from its callers, which build it after a rating and read order_id, rating,
 * comment, reasons, tips, shareKey and questionAnswer.
 */
@Serializable
data class FeedbackRecord(
    val order_id: String,
    val rating: Int,
    val comment: String,
    val reasons: List<String>?,
    val shareKey: Boolean?,
    val tips: Tips?,
    val finished: Boolean,
    val questionAnswer: SurveyAnswer?,
    /** Whether the rating can still be edited (RideDetailsStateMapper reads it; no caller fills it yet). */
    val canEditRatingMore: Boolean? = null,
)

/** The rating screen names a [FeedbackRecord] so. */
typealias RateJourneyResult = FeedbackRecord
