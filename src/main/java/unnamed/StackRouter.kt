package unnamed

import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import kotlin.reflect.typeOf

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
            is OnboardingState2.AddCard -> OnboardingCardView(first, screen.continueButton, cardStepScope())
            is OnboardingState2.PermissionRequest -> OnboardingPermissionView(first)
            OnboardingState2.Intro -> PermissionScreen(first)
            is OnboardingState2.UserEmail -> UserEmailView(first, screen.continueButton)
        }

    /**
     * The card step's scope: the step's own store, which OnboardingCardView reads from its component (bound nowhere
     * in the first commit), over the screen's component. Its billing country starts as the phone step's country (GUESS).
     */
    private fun cardStepScope(): NetworkClient =
        NetworkClient.NetworkClientDefaults.createWithDefaults(screen.component, { registry: Module ->
            val storeKey = if (ReduxStore::class in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<ReduxStore<AddCardState, AddCardAction>>())
            } else {
                DependencyKey.ByClass(ReduxStore::class)
            }
            SerializableTypeRegistry.cachedModule?.invoke(storeKey)
            val country = screen.state.phoneScreen!!.country!!
            ModuleHelpers.register(registry.scope, emptyList(), {
                ReduxStore(AddCardState(country = country), AddCardReducer, AddCardAction::class, null)
            }, registry.definitions, storeKey)
        }, 1)
}
