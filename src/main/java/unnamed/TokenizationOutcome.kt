package unnamed

/**
 * A closed set of effects: either tokenization failed or the add-card screen should open. They are
 * dispatched as actions (GooglePayReducer): the first commit's marker here, ScreenEffect, is not the
 * built ScreenEffect (the screens' transitions, no action), so they are plain actions.
 */
sealed class TokenizationOutcome : Action {

    data object FailedTokenization : TokenizationOutcome()

    data object ShowAddCardScreen : TokenizationOutcome()
}
