// Written from its callers: the comment input's done for a booking (CommentInputConfig.ConfirmationComment's action,
// BookingEvent.CommentDone, after CommentViewHolder's CommentsDone) and the edit-comment sheet's delete
// (ConfirmationType.ConfirmationComment's mapper, BookingEvent.ClearComment); ActionReducer3 hands them here. The
// first commit's booking reducer is lost: the booking's comment (OrderState.BookingState.comment, a manual comment
// when typed, which the order request sends as its notes) becomes the draft's text on done, and none on delete. The
// draft is read from the state before the action, while the comment sheet still shows (CommentDone is a Marker2:
// the same action closes the sheet).
package unnamed

/** The home screen with the comment of its booking in the action's ride context set or cleared. */
fun Screen.HomeScreen.reduceBookingComment(action: BookingEvent, appState: AppState): Screen.HomeScreen {
    val comment: CommentSource = when (action) {
        is BookingEvent.CommentDone -> CommentSource.ManualComment(getCommentDraft(appState)?.currentCommentText ?: return this)
        is BookingEvent.ClearComment -> CommentSource.NONE
        else -> return this
    }
    fun RideState2.reduceComment(): RideState2 {
        val booking = subState as? OrderState.BookingState
        return if (context != action.context || booking == null) this else copy(subState = booking.copy(comment = comment))
    }
    return reduceRides { reduceComment() }
}
