package unnamed

import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout

/**
 * OnboardingScreen's view stack factory: makes the view of each onboarding step inside the stack's
 * layout, with the screen's activity, modal container, continue button and component.
 */
class StackRouter(val screen: OnboardingScreen) :
    TriFunction<ViewStackFrameLayout, OnboardingState2, ViewStack<OnboardingState2>, BaseViewHolder> {

    override fun invoke(first: ViewStackFrameLayout, second: OnboardingState2, third: ViewStack<OnboardingState2>): BaseViewHolder =
        when (second) {
            is OnboardingState2.Identification ->
                OnboardingPhoneScreen(first, screen.activity, screen.parentGroup!!, screen.continueButton, screen.component)
            is OnboardingState2.Verification ->
                OnboardingCodeView(first, screen.activity, screen.continueButton, screen.component)
            is OnboardingState2.UserName -> UserNameView(first, screen.continueButton)
            is OnboardingState2.AddCard -> OnboardingCardView(first, screen.continueButton, screen.component)
            is OnboardingState2.PermissionRequest -> OnboardingPermissionView(first)
            OnboardingState2.Intro -> PermissionScreen(first)
            // The first commit holds no view for the e-mail step: it throws, as BannerFactoryLambda does
            // for a state without a view.
            is OnboardingState2.UserEmail -> throw IllegalStateException("Not implemented")
        }
}
