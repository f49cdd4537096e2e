package unnamed

class ConfirmationActionBinder(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        FunctionReference2(arity, receiver, owner, name, signature, flags), Function1<OrderState.BookingState, Unit> {

    override fun invoke(booking: OrderState.BookingState) {
        // The receiver must be a ConfirmationSheet; any other type throws ClassCastException.
        val receiver = receiver as ConfirmationSheet
        with(receiver) {
            // Formatted once, so the state, the text and the click listener share one result.
            val text = commentFormatter.format(booking.reference)
            val state = text.state
            referenceAction.setState(state)
            referenceAction.setText(text.text)
            referenceAction.setOnClickListener(ConfirmationClickListener(this, 0, text))
            updateEssentialsLabel()
        }
    }


}
