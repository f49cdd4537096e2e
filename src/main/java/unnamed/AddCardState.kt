package unnamed

// Written from its callers: OnboardingCardView (the onboarding card step's store state: it shows
// the brand's hint and lengths, the NFC group, the selected country and the Continue cell's
// enabled state from these members).

/** State of the onboarding card step. */
data class AddCardState(
    /** Hint and length limits of the number and CVV fields for the recognised brand. */
    val cardBrand: CardBrandState = CardBrandState(),
    /** Whether the device can read a card over NFC; the NFC group is shown only then. */
    val isNfcAvailable: Boolean = false,
    /** The country of the billing address; the country field shows its name. */
    val country: Country,
    val buttonState: ButtonState = ButtonState(false),
) : State {

    /** The Continue cell's state. */
    data class ButtonState(val isEnabled: Boolean)
}
