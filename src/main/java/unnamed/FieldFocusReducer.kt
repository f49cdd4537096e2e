package unnamed

// Written from its callers: PaymentFormReducer, which hands it the card number and expiration date
// events with the form's focus state (ReducerTracer.trace(action, FieldFocusReducer), then
// reduce(action, state.focusedField)); its name and those two callers give what it does.

/**
 * Moves the add-card form's focus on when a field is filled in: a complete, valid card number
 * passes it to the expiration date, a complete, valid expiration date to the CVV. Any other event
 * keeps the focus.
 */
internal object FieldFocusReducer : ActionReducer<CardFormEvent, FieldFocusState> {

    override fun reduce(action: CardFormEvent, state: FieldFocusState): FieldFocusState =
        when (action) {
            is CardFormEvent.CardNumberChanged ->
                if (action.isValidLength && action.isValidNumber) {
                    FieldFocusState(InputField.EXPIRATION_DATE)
                } else {
                    state
                }
            is CardFormEvent.ExpirationDateChanged ->
                if (action.isValidLength && action.isValidDate) {
                    FieldFocusState(InputField.CVV)
                } else {
                    state
                }
            else -> state
        }
}
