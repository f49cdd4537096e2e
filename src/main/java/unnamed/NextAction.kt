package unnamed

// Written from its callers: EditorActionListener (the keyboard's Next on the phone field of the
// profile's phone change, PhoneEditViewHolder). The phone change's middleware,
// PhoneInputReducer2, takes it (its ConfirmPhoneAction) and asks for the PIN.
/** The entered value is done: go to the next step. */
data object NextAction : Action
