/*
 * Builds the view model for the confirmation screen's comment option from an optional comment. A
 * non-blank comment gives an edit action, the SELECTED state and the comment's text as label. A
 * null or blank comment gives an action that creates new comment input tagged as Confirmation, the
 * NORMAL state and a "not set" string resource as label.
 */
package unnamed

import android.content.Context
import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R

internal class CommentConfirmationFactory(
    private val rideContext: RideContext,
    private val context: Context,
) {

    fun createCommentAction(fullComment: FullComment?): CommentActionViewModel {
        val context = this@CommentConfirmationFactory.context
        val rideContext = rideContext
        // A comment whose isBlank is true takes the same path as no comment at all.
        return if (fullComment != null && !fullComment.isBlank) {
            CommentActionViewModel(
                UiAction.EditComment(
                    comment = fullComment,
                    commentType = ConfirmationType.ConfirmationComment,
                    rideContext = rideContext,
                ),
                ConfirmationAction.State.SELECTED,
                fullComment.text,
            )
        }
        else {
            CommentActionViewModel(
                CommentFactory.createCommentContext(
                    commentContext = CommentInputConfig.ConfirmationComment(rideContext),
                    null,
                    commentSource = OrderTag.Confirmation,
                ),
                ConfirmationAction.State.NORMAL,
                context.getString(R.string.confirmation_comment_option_not_set_rebranded),
            )
        }
    }
}
