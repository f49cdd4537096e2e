/*
 * Maps the application state to its onboarding verification state; OnboardingCodeView uses it in a
 * countdown observer.
 */
package unnamed

object VerificationStateMapper : Function1<ApplicationState, OnboardingState2.Verification> {
    override fun invoke(state: ApplicationState): OnboardingState2.Verification {
        return state.toOnboardingVerification()
    }
}
