// Written from its callers: the reference input's done for a booking (CommentInputConfig.ConfirmationReference's
// action, BookingEvent.ReferenceDone, after CommentViewHolder's CommentsDone) and the edit-comment sheet's delete of
// a reference (ConfirmationType.ConfirmationReference's mapper, BookingEvent.ClearReference); ActionReducer3 hands them
// here, as it hands the comment's to HomeBookingComment.kt. The first commit's booking reducer is lost: the booking's
// reference (OrderState.BookingState.reference, which the confirmation sheet's reference row shows and the order
// request sends for invoice or corporate-card payments) becomes the draft's text on done, and none on delete. The
// draft is read from the state before the action, while the input still shows (ReferenceDone is a Marker2: the same
// action closes the sheet).
package unnamed

/** The home screen with the reference of its booking in the action's ride context set or cleared. */
fun Screen.HomeScreen.reduceBookingReference(action: BookingEvent, appState: AppState): Screen.HomeScreen {
    val reference: ReferenceText? = when (action) {
        is BookingEvent.ReferenceDone -> ReferenceText(getCommentDraft(appState)?.currentCommentText ?: return this)
        is BookingEvent.ClearReference -> null
        else -> return this
    }
    fun RideState2.reduceReference(): RideState2 {
        val booking = subState as? OrderState.BookingState
        return if (context != action.context || booking == null) this else copy(subState = booking.copy(reference = reference))
    }
    return reduceRides { reduceReference() }
}
