package unnamed

import com.ixratia.app.obj.PaymentMethod

// Written from its callers (OnboardingScreen, PaymentActionReducer2, ChatSessionReducer, LogoutMiddleware): no file of the first commit holds it.
/** What the onboarding screen and its steps tell the store. */
sealed class OnboardingState : TimeSlotAction {
    /** The onboarding screen started. */
    data object Attached : OnboardingState()

    /** The add-card step saved a payment method. */
    data class AddCardSuccess(val paymentMethod: PaymentMethod) : OnboardingState()

    /** Onboarding ends: the passenger goes on into the app. */
    data object CloseOnboarding : OnboardingState()

    /** Sign-up was left: the session begun for it is dropped. */
    data object CancelSignUp : OnboardingState()
}
