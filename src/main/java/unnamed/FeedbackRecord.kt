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
) {
    /**
     * Whether the rating may be edited later (RideDetailsStateMapper reads it, RatingReducer resends with it): the
     * record's [finished], which OrderActionReducer2 sets from SendFeedback's canEditRatingMore (one value, two names).
     */
    val canEditRatingMore: Boolean get() = finished
}

/** The rating screen names a [FeedbackRecord] so. */
typealias RateJourneyResult = FeedbackRecord
