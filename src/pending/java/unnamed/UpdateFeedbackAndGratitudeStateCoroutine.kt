package unnamed

import android.view.View
import com.ixratia.wheely.R

suspend fun RateJourneyBottomSheetContent.updateFeedbackAndGratitudeState(feedbackAndGratitudeState: RateJourneyBottomSheetContent.FeedbackAndGratitudeState) {
    // Any non-default rate mode hides feedback and skips everything below.
    if (feedbackAndGratitudeState.rateMode != RateJourneyMode.DEFAULT) {
        feedbackContainer.setVisibility(View.GONE)
        return
    }

    delayFor(1)

    feedbackContainer.setVisibility(if (feedbackAndGratitudeState.rating > 0) View.VISIBLE else View.GONE)
    val gratitudeState = feedbackAndGratitudeState.gratitudeState
    // Gratuity shows only for a five-star rating with at least one amount offered.
    gratuityContainer.setVisibility(
        if (feedbackAndGratitudeState.rating == 5 && gratitudeState != null && !gratitudeState.availableAmounts.isEmpty()) View.VISIBLE else View.GONE
    )
    val selectedAmount = gratitudeState?.availableAmounts?.firstOrNull { it.isSelected }
    val context = context
    // Shows the add label when nothing is selected, its duration is zero, or it lacks a label.
    val gratuityText =
        if (selectedAmount == null || selectedAmount.duration == 0
            .toLong()
        ) context
            .getString(R.string.global_action_add)
        else selectedAmount.label ?: context.getString(R.string.global_action_add)
    gratuityAmount.setText(gratuityText)

    // With no rating yet, the comment text and comment context stay as they were.
    if (feedbackAndGratitudeState.rating == 0) {
        return
    }
    var commentText: String? = feedbackAndGratitudeState.comment
    // Blank comments become null so the add label shows instead.
    if (commentText.isBlank()) {
        commentText = null
    }
    feedbackText.setText(commentText ?: context.getString(R.string.global_action_add))
    val config = CommentInputConfig.RateComment(
        R.string.rate_popover_comment_title,
        rateContext,
        2,
    )
    val fullComment = CommentText.from(commentText)
    val orderTag = OrderTag.RatePopover

    this.commentContext = createCommentContext(
        config, fullComment, feedbackAndGratitudeState.gratitudeState, orderTag
    )
}
