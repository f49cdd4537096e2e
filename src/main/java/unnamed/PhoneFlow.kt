package unnamed

// Written from its callers: OrderStateReducer4 (SubmitPhone moves the phone change to its PIN step, for the number
// its state holds) and ProfileActionHandler (it sends SubmitPhone once the server has sent the PIN to the new number:
// the first commit's result of that request is lost). Its other members that OrderStateReducer4 names (ResetPhone,
// DismissPhone) have no sender and wait with their branches in src/pending's OrderStateReducer4.2.kt.
/** The phone change's progress between its steps. */
sealed class PhoneFlow : ResultSource4 {
    /** The PIN was sent to the entered number: the PIN step follows. */
    data object SubmitPhone : PhoneFlow()
}
