/*
 * Builds the view model for the reference row of a ride confirmation. A non-empty reference is
 * shown in the selected state, and a click edits that comment. Otherwise the row shows a localized
 * add-reference title in the normal state, with a comment-input context built from an empty
 * comment.
 */
package unnamed

import android.content.Context

import com.ixratia.app.design.ConfirmationAction
import com.ixratia.wheely.R

internal class ReferenceConfirmation
(
    private val rideContext: RideContext,
    private val context: Context
) {

    fun createConfirmation(reference: ReferenceText?): ReferenceActionViewModel {
        val ride = rideContext

        // A null reference and an empty text both fall through to the add case below.
        if (reference != null && reference.text.isNotEmpty()) {
            val text = reference.text
            val comment = FullComment.from(text)
            val editContext = ConfirmationType.ConfirmationReference
            val editComment = UiAction.EditComment(ride, editContext, comment)

            val action = ConfirmationAction.State.SELECTED

            return ReferenceActionViewModel(
                onClickAction = editComment,
                state = action,
                text = text)
        }

        val title = context.getString(R.string.confirmation_add_reference)

        val commentContext = CommentFactory.createCommentContext(
            commentContext = CommentInputConfig.ConfirmationReference(ride),
            context = FullComment.from(null),
            commentSource = OrderTag.Confirmation,
            commentType = ReferenceType.ReferenceKind)

        val action = ConfirmationAction.State.NORMAL

        return ReferenceActionViewModel(commentContext, action, title)
    }

}
