package unnamed

import com.ixratia.app.obj.ExtendedUser

// Written from its callers: PaymentActionReducer2 (AddCardSuccess and CloseOnboarding read the user
// the onboarding signed in from it).
object PaymentsSelectors {
    /**
     * The onboarding step that holds the signed-in user (the name, e-mail and card steps), or null
     * while no phone screen is shown or its step holds no user yet.
     */
    fun findUserState(state: AppState): UserStep? = when (val step = state.phoneScreen?.subState) {
        is OnboardingState2.AddCard -> UserStep(step.extendedUser)
        is OnboardingState2.UserEmail -> UserStep(step.extendedUser)
        is OnboardingState2.UserName -> UserStep(step.extendedUser)
        else -> null
    }

    /** The user of an onboarding step. */
    class UserStep(val extendedUser: ExtendedUser)
}
