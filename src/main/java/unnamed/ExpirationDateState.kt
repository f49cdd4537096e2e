package unnamed

// Written from its callers: PaymentFormReducer (constructor, copy, reads), ProcessorState,
// AddCardScreen (handleCardExpirationStateChange).

internal data class ExpirationDateState(
    val expirationDate: String = "",
    val cursorPosition: Int = 0,
    val inputState: InputState = InputState.Normal,
) {
    /** Prints no fields, so the expiry date never appears in logs. */
    override fun toString(): String = "ExpirationDateState()"
}
