package unnamed

/**
 * A closed set of effects: either tokenization failed or the add-card screen should open.
 */
sealed class TokenizationOutcome : ScreenEffect {

    data object FailedTokenization : TokenizationOutcome()

    data object ShowAddCardScreen : TokenizationOutcome()
}
