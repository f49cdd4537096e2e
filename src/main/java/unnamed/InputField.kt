package unnamed

// Written from its callers: FieldFocusState, CardFormEvent.FieldGainFocus, TapHandler,
// ClickOrBoundsHandler and InputFocusHandler (which called it PostcodeType); AddCardScreen's
// handleFocusedFieldChange descriptor gives the name InputField. InputFocusHandler maps ordinals
// 0..3 to the number, expiry, CVV and postcode inputs, so the two middle entries keep that order.

/** A field of the add-card form. */
enum class InputField {
    CARD_NUMBER,
    EXPIRATION_DATE,
    CVV,
    POSTCODE,
}
