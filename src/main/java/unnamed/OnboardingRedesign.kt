package unnamed

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

// Written from their callers (NewOnboardingViewHolder, OnboardingState3, ScreenStateReducer3,
// BannerFactoryLambda): no file of the first commit holds them. They are the newOnboarding
// redesign's store parts; its store state is OnboardingState3.

/**
 * The redesigned onboarding's screen: its view stack shows one per state (BannerFactoryLambda).
 * Fullscreen draws behind the system bars, with no top bar.
 */
sealed class ViewState4 {
    data object Initial : ViewState4()

    data object Idle : ViewState4()

    data object Loading : ViewState4()

    data object Content : ViewState4()

    data object Empty : ViewState4()

    data object Fullscreen : ViewState4()
}

/** A modal shown over the redesigned onboarding. */
interface ModalState

/** The redesign's step modal: Advance opens the default one (ScreenStateReducer3). */
sealed interface StepType : ModalState {
    data object Default : StepType
}

/** What the redesigned onboarding's views tell its store. */
sealed class OnboardingAction : Action {
    data object Start : OnboardingAction()

    data class SelectCountry(val country: Country2) : OnboardingAction()

    data object Advance : OnboardingAction()

    data object Finish : OnboardingAction()
}

/** What the redesigned onboarding's store hands its screen; an Event asks for a step view. */
sealed interface OnboardingOutput {
    interface Event : OnboardingOutput
}

/** The redesigned onboarding's screens' groups. */
object OnboardingScreens {
    /** The screens that show the top bar. */
    val topBarScreens: Set<ViewState4> = emptySet()
}

/** The redesigned onboarding's feature, as its module binds it. */
interface OnboardingFeatureDescriptor

/** The scope the redesigned onboarding's tracking runs in, as its module binds it. */
interface TrackingScope : CoroutineScope

/** A store's middleware, under the name the screens give it. */
typealias StoreMiddleware = Middleware

/** The screen's lifecycle as its store is told it. */
sealed interface ScreenLifecycleAction : Action {
    data object Stopped : ScreenLifecycleAction
}

/**
 * The redesigned onboarding's middleware: a country chosen in onboarding becomes the app's
 * selected country.
 */
class OnboardingMiddleware(
    val countries: CountriesStoreHolder,
    val trackingScope: TrackingScope,
) : ReduxComponent<OnboardingAction, OnboardingState3>() {

    override fun isRelevant(action: OnboardingAction, state: OnboardingState3): Boolean {
        if (action is OnboardingAction.SelectCountry) {
            countries.store.onReceive(CountriesAction.SelectCountry(action.country))
        }
        return false
    }
}

/**
 * Shows the view factory makes for each output event, in place of the one shown before; a null
 * event takes the shown view away.
 */
class ViewStackContainer<E : Any>(val scope: CoroutineScope, val factory: (E) -> BaseViewHolder) {
    var current: BaseViewHolder? = null

    fun onReceive(event: E?) {
        current?.let { shown ->
            shown.onPause()
            (shown.rootView.parent as? ViewGroup)?.removeView(shown.rootView)
        }
        current = event?.let(factory)?.also { it.onResume() }
    }

    companion object {
        /** The tag of the view group the step views are shown in. */
        const val TAG = "view_stack_container"
    }
}

/**
 * Makes the step view of an output event in group. The first commit holds no step view for any
 * of the redesign's events, so each throws.
 */
fun createStepView(
    group: ViewGroup?,
    component: NetworkClient,
    holder: NewOnboardingViewHolder,
    event: OnboardingOutput.Event,
): BaseViewHolder = throw IllegalStateException("No step view for $event")

/** What the redesign's intro tells its store: go on, or skip the intro. */
sealed class OnboardingResult : Action {
    data object Continue : OnboardingResult()

    data object Skip : OnboardingResult()
}

/** The redesign's intro feature, as its module binds it. */
interface IntroFeatureDescriptor
