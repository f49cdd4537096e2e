package unnamed

/**
 * Projects the whole application state onto the onboarding verification slice.
 */
object VerificationStateMapper : Function1<ApplicationState, OnboardingState.Verification> {
    override fun invoke(state: ApplicationState): OnboardingState.Verification {
        return state.toOnboardingVerification()
    }
}
