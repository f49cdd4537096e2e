/*
 * Onboarding screen that shows each step in a view stack. The init block binds the views and
 * applies insets. It builds reducers from dependencies requested from the component and adds
 * lifecycle observers. Each observer attaches its reducer to an app store as middleware on resume
 * and removes it on pause. State collection maps ApplicationState to OnboardingState2, and
 * onOnboardingStateChanged pushes the step with a transition chosen from the top step and the new
 * one, then sets the back and continue buttons' visibility. onStart logs a view event and
 * dispatches Attached.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingScreen(
    val activity: BaseActivity,
    val parentGroup: ViewGroup?,
    container: ViewGroup,
    override val component: GetPageComponenet,
) : BaseScreen(container, R.layout.view_onboarding), StateBinder {

    val backButton: ImageView
    val continueButton: MediumCell
    val stackController: ViewStack<OnboardingState2>

    data object AddCard : Action2

    init {
        backButton = rootView.findViewById(R.id.onboarding_back)
        continueButton = rootView.findViewById(R.id.onboarding_continue)

        // The stack starts with no steps, so the first step shown comes from the first collected
        // onboarding state.
        stackController = rootView.findViewById<ViewStackFrameLayout>(R.id.onboarding_stack)
            .setStack(emptyList(), StackRouter(this))

        applyInsets(continueButton, false, true, true)
        applyInsetsMargins(backButton, true)
        // The first commit's ClickHandler17 case 2 (a click class whose other cases serve the catalog
        // sheets), inline: the back button dispatches the back action.
        backButton.setOnClickListener { dispatchAction(EmptyContextHolder) }

        // The qualified name selects the top-level ChatSessionReducer, because inside this class
        // the bare name resolves to the nested observer class of the same name, which is what the
        // next line constructs.
        val preloadReducer = unnamed.ChatSessionReducer()
        val chatStore = StateBinder.appStore()
        lifecycle.addObserver(ChatSessionReducer(chatStore, preloadReducer))

        // The first commit's registerCallback(this, CallbackRouter(3, this)) (both lost) gives the screen
        // its back handler: see handleBackPress.

        // Each dependency is looked up by its full type when the registry lists its class, else by the class alone.
        val countriesClass = CountriesStoreHolder::class
        // request(...).get() returns an untyped value, so these dependencies are only cast when
        // they are passed to PaymentActionReducer2.
        val countriesStoreHolder = component.request(
            if (DependencyRegistry.genericTypes.contains(countriesClass)) DependencyKey.ByType(typeOf<CountriesStoreHolder>())
            else DependencyKey.ByClass(countriesClass),
        ).get()
        val scopeClass = CoroutineScope::class
        val coroutineScope = component.request(
            if (DependencyRegistry.genericTypes.contains(scopeClass)) DependencyKey.ByType(typeOf<CoroutineScope>())
            else DependencyKey.ByClass(scopeClass),
        ).get()
        val preferencesClass = AppPreferences::class
        val preferences = component.request(
            if (DependencyRegistry.genericTypes.contains(preferencesClass)) DependencyKey.ByType(typeOf<AppPreferences>())
            else DependencyKey.ByClass(preferencesClass),
        ).get()
        val apiServiceClass = ApiService::class
        val apiService = component.request(
            if (DependencyRegistry.genericTypes.contains(apiServiceClass)) DependencyKey.ByType(typeOf<ApiService>())
            else DependencyKey.ByClass(apiServiceClass),
        ).get()
        val googlePayClass = GooglePayService::class
        val googlePayService = component.request(
            if (DependencyRegistry.genericTypes.contains(googlePayClass)) DependencyKey.ByType(typeOf<GooglePayService>())
            else DependencyKey.ByClass(googlePayClass),
        ).get() as GooglePayService

        // Each cast throws ClassCastException if the component returned an instance of another
        // type, so a wrong registration fails here, during construction.
        val paymentReducer = PaymentActionReducer2(
            countriesStoreHolder as CountriesStoreHolder,
            coroutineScope as CoroutineScope,
            preferences as AppPreferences,
            apiService as ApiService,
            googlePayService,
        )
        val paymentStore = StateBinder.appStore()
        // The payment reducer joins the store's middlewares under the TimeSlotAction key only
        // while the screen is resumed.
        lifecycle.addObserver(PaymentActionReducer(paymentStore, paymentReducer))

        // The login's preload: the code step (VerificationReducer) and CloseOnboarding (the payment reducer above)
        // send OrdersPreloadState.Preload on this screen; the splash's PreloadReducer runs it, bound the splash's way
        // (EventDispatcher2 case 15) while this screen is resumed, so its OrdersPreloaded opens home.
        val preloadInteractor = component.request(keyOf<PassengerDataSource>()).get() as ResultListener3
        lifecycle.addObserver(NavigationBinding(StateBinder.appStore(), PreloadReducer(activity, preloadInteractor)))

        // Maps each ApplicationState to its onboarding part and passes it to
        // onOnboardingStateChanged when the step's class changes (the first commit's LambdaRouter
        // case 6, inline; its other cases serve other screens).
        collectState(this, ApplicationState::toOnboardingState, { state: OnboardingState2 -> state::class }, ::onOnboardingStateChanged)
    }

    override fun onStart() {
        super.onStart()
        // A single event with no extra properties, sent to one analytics destination.
        val event = ActionEvent("Onboarding - View", null, listOf(AnalyticsDestination.SNOWPLOW))
        // Logging runs in Analytics.scope, so onStart dispatches Attached without waiting for the
        // event to be logged.
        Analytics.scope.launch {
            Analytics.log(event)
        }
        dispatchAction(OnboardingState.Attached)
    }

    /**
     * Reads the store's state on every access, so it is never a cached copy.
     */
    override val state: AppState
        get() = store().state

    /** A back press while the screen is resumed does what the back button does. */
    override fun handleBackPress() {
        dispatchAction(EmptyContextHolder)
    }

    /**
     * Each new step is pushed, with a transition chosen in this order: Intro has none, a step
     * right after Intro fades in, and other steps use their types. For example, top type 2 and new
     * type 3 push with PushTransition, while new type 2 or 1 uses PopTransition.
     */
    private fun onOnboardingStateChanged(onboardingState: OnboardingState2) {
        val screen = stackController
        // An empty stack gives -1, so after an empty stack any step with a type of 0 or more uses
        // PushTransition.
        val currentIntent = screen.peek()?.type ?: -1
        // Intro is tested first, so it is always pushed with no transition, whatever is on top.
        if (onboardingState == OnboardingState2.Intro) {
            screen.push(onboardingState, null)
        } else if (screen.peek() is OnboardingState2.Intro && onboardingState is OnboardingState2.PermissionRequest) {
            screen.push(onboardingState, FadeTransitionSpec(150.toDuration(DurationUnit.MILLISECONDS), LinearInterpolator()))
        } else if (screen.peek() is OnboardingState2.Intro && onboardingState is OnboardingState2.Identification) {
            screen.push(onboardingState, FadeTransitionSpec(150.toDuration(DurationUnit.MILLISECONDS), LinearInterpolator()))
        } else if (currentIntent < onboardingState.type) {
            screen.push(onboardingState, PushTransition)
        } else {
            screen.push(onboardingState, PopTransition)
        }
        // A hidden back button is INVISIBLE, so it still keeps its space in the layout.
        val backVisibility = if (onboardingState is OnboardingState2.Verification
            || onboardingState is OnboardingState2.UserEmail
            || onboardingState is OnboardingState2.UserName
        ) View.VISIBLE else View.INVISIBLE
        backButton.visibility = backVisibility
        backButton.setImageResource(R.drawable.arrow_left_thin_m)
        // A hidden continue button is GONE, so it takes no space.
        val continueVisibility = if (onboardingState is OnboardingState2.PermissionRequest
            || onboardingState is OnboardingState2.Intro
        ) View.GONE else View.VISIBLE
        continueButton.visibility = continueVisibility
    }

    /**
     * Lifecycle observer that adds the AuxiliaryReducer to the store's middlewares under
     * AuxiliaryReducerKey on resume and removes it on pause. onDestroy does nothing.
     */
    class AuxiliaryReducerObserver(
        val store: ReduxStore<ApplicationState, Action>,
        val onReceive: AuxiliaryReducer,
    ) : ScreenLifecycle.LifecycleCallbacks {

        /**
         * It starts as a no-op, so a pause before any resume changes nothing.
         */
        var unsubscribeState: () -> Unit = {}

        override fun onResume() {
            // The reducer is attached to the store before it is added as middleware.
            onReceive.attach(store)
            store.middlewares.add(MiddlewareEntry(AuxiliaryReducerKey::class, onReceive))
            // The stored callback removes the entry that the previous line added, so this pairs
            // each resume with the next pause.
            this.unsubscribeState = AuxiliaryReducerUnsubscribe(store, onReceive)
        }

        override fun onPause2() {
            this.unsubscribeState()
        }

        override fun onDestroy() {
        }
    }

    class AuxiliaryReducerUnsubscribe(
        val store: ReduxStore<ApplicationState, Action>,
        val onReceive: AuxiliaryReducer,
    ) : () -> Unit {

        /**
         * Undoes onResume in reverse order: it removes the middleware entry, rebuilt from the same
         * key class and reducer, and then detaches the reducer.
         */
        override fun invoke() {
            store.middlewares.remove(MiddlewareEntry(AuxiliaryReducerKey::class, onReceive))
            onReceive.detach()
        }
    }

    /**
     * Same resume and pause pairing as AuxiliaryReducerObserver, but for the top-level
     * ChatSessionReducer under the EmptyContextHolder key, which is the action the back button
     * dispatches.
     */
    class ChatSessionReducer(
        val store: ReduxStore<ApplicationState, Action>,
        val onReceive: unnamed.ChatSessionReducer,
    ) : ScreenLifecycle.LifecycleCallbacks {

        var unsubscribeState: () -> Unit = {}

        override fun onResume() {
            onReceive.attach(store)
            store.middlewares.add(MiddlewareEntry(EmptyContextHolder::class, onReceive))
            this.unsubscribeState = ChatSessionReducer2(store, onReceive)
        }

        override fun onPause2() {
            this.unsubscribeState()
        }

        override fun onDestroy() {
        }
    }

    class ChatSessionReducer2(
        val store: ReduxStore<ApplicationState, Action>,
        val onReceive: unnamed.ChatSessionReducer,
    ) : () -> Unit {

        /**
         * Removes the middleware before detaching, so the reducer sees no more actions once it has
         * been detached.
         */
        override fun invoke() {
            store.middlewares.remove(MiddlewareEntry(EmptyContextHolder::class, onReceive))
            onReceive.detach()
        }
    }

    /**
     * Same pairing for PaymentActionReducer2, registered under the TimeSlotAction key.
     */
    class PaymentActionReducer(
        val store: ReduxStore<ApplicationState, Action>,
        val onReceive: PaymentActionReducer2,
    ) : ScreenLifecycle.LifecycleCallbacks {

        var unsubscribeState: () -> Unit = {}

        override fun onResume() {
            onReceive.attach(store)
            store.middlewares.add(MiddlewareEntry(TimeSlotAction::class, onReceive))
            this.unsubscribeState = PaymentActionUnsubscribe(store, onReceive)
        }

        override fun onPause2() {
            this.unsubscribeState()
        }

        override fun onDestroy() {
        }
    }

    class PaymentActionUnsubscribe(
        val store: ReduxStore<ApplicationState, Action>,
        val onReceive: PaymentActionReducer2,
    ) : () -> Unit {

        /**
         * Removes the TimeSlotAction entry for this reducer, then detaches the reducer from the
         * store.
         */
        override fun invoke() {
            store.middlewares.remove(MiddlewareEntry(TimeSlotAction::class, onReceive))
            onReceive.detach()
        }
    }
}
