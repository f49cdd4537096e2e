package unnamed

/**
 * Defaults describe an empty field with the cursor at offset zero.
 */
internal data class CardNumberState(
    val formattedCardNumber: String = "",
    val cursorPosition: Int = 0,
    val inputState: InputState = InputState.Initial,
) {
    // Leaves out all fields, so the card number never shows up in the text.
    override fun toString(): String = "CardNumberState()"
}
