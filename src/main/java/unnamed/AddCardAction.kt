package unnamed

// Written from its callers: OnboardingCardView (its Continue cell dispatches Continue to the
// step's store).

/** Actions of the onboarding card step. */
sealed class AddCardAction : Action {
    /** The Continue cell was clicked. */
    data object Continue : AddCardAction()
}
