/*
 * Records which input field has focus, starting at the card number field.
 */
package unnamed

data class FieldFocusState(
    val focusedField: InputField = InputField.CARD_NUMBER,
)
