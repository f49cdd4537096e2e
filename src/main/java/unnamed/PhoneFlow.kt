package unnamed

// Written from its callers: OrderStateReducer4 (SubmitPhone moves the phone change to its PIN step, for the number
// its state holds) and ProfileActionHandler (it sends SubmitPhone once the server has sent the PIN to the new number:
// the first commit's result of that request is lost). Its other members, ResetPhone and DismissPhone, are written from
// OrderStateReducer4's branches (each clears the state's validity); nothing sends them.
/** The phone change's progress between its steps. */
sealed class PhoneFlow : ResultSource4 {
    /** The PIN was sent to the entered number: the PIN step follows. */
    data object SubmitPhone : PhoneFlow()

    /** The entered phone is reset. */
    data object ResetPhone : PhoneFlow()

    /** The phone step is dismissed. */
    data object DismissPhone : PhoneFlow()
}
