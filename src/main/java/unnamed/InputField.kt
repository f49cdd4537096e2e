package unnamed

// Written from its callers: FieldFocusState, CardFormEvent.FieldGainFocus, TapHandler and
// ClickOrBoundsHandler (which call it PostcodeType); AddCardScreen's handleFocusedFieldChange
// descriptor gives the name InputField. Only the entries called are here.

/** A field of the add-card form. */
enum class InputField {
    CARD_NUMBER,
    POSTCODE,
}
