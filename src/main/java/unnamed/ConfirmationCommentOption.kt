// The confirmation sheet's comment row, as the first commit's ConfirmationSheet binds it (its pending part: the
// observer CommentStateSelector/CommentKey/updateCommentOption, the formatter CommentOptionFormatter, which is
// CommentConfirmationFactory by its constructor and model, and the row's tap, ClickDispatcher4 case 2). Kept beside
// ConfirmationSheet so its other parts can come in around it.
package unnamed

/**
 * The comment row follows the booking's comment: its text and state from CommentConfirmationFactory, and a tap sends
 * the model's action (the input for a new comment, the edit sheet for a set one).
 */
fun ConfirmationSheet.bindCommentOption() {
    val commentFormatter = CommentConfirmationFactory(rideContext, context)
    observeDistinct(this, { it.getRideStateAsActive(rideContext) }, { it?.comment }) { booking ->
        if (booking != null) {
            // The booking's comment as the order sends it: none, the order's, or the typed text.
            val model = commentFormatter.createCommentAction(booking.comment.toFullComment())
            commentAction.setState(model.state)
            commentAction.setText(model.text)
            // ClickDispatcher4 case 2: the model's action, dispatched at tap time.
            commentAction.setOnClickListener { dispatch(model.onClickAction) }
        }
    }
}
