package unnamed

class ConfirmationInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference1(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override operator fun invoke(a: Any?): Any? {
        // Both casts are unchecked. The argument must be a BookingState, and the receiver must be
        // a BottomSheetSeeAllView.
        val bookingState = a as BookingStore.BookingState
        with(this.receiver as BottomSheetSeeAllView) {
            val p = bookingState.comment.toCommentModel()
            val appearance = commentPresenter.present(p)
            // The comment cell is rebound from the presenter on every call, with no payload.
            bindOption(
                view = commentCell,
                text = appearance.text,
                payload = null,
                state = appearance.state,
                action = appearance.action
            )
        }
        return Unit
    }
}
