package unnamed

// Written from its callers: EditorActionListener (the keyboard's Next on the phone field of the
// profile's phone change, PhoneEditViewHolder). The phone change's reducers and middleware that
// take it are pending or lost (OrderStateReducer4 names its submit PhoneFlow.SubmitPhone).
/** The entered value is done: go to the next step. */
data object NextAction : Action
