package unnamed

import android.app.Activity
import android.text.InputFilter
import android.view.ViewGroup
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.app.RuntimeConfig
import com.ixratia.wheely.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds
import kotlin.time.toKotlinDuration

/*
 * Where the lost numbered classes this view names stand in other files (found by case number and
 * shape; the view was the first commit's VerificationViewHolder, see AutocallCountdownHandler):
 * - ActivityBoundCallbacks(cb, activity): SmsRetrieverCallbacks(onSmsReceived, activity) (joined).
 * - ScreenCallbacks(ScreenAction(21, this)): ConsentIntentCallbacks (written; PhoneVerifyView's
 *   IntentResultListener(ActionHandler4(2, view)) does the same): the consent intent is dispatched
 *   as RequestConsent.
 * - ScreenCallback(18, this): SwitchFunction's default case (excluded; its last case is 17): a retrieved
 *   code is dispatched as a code change (SmsConsentAction.CodeChanged, inline).
 * - bindActivity(ActivityCallback(this, 6, activity)): ContextInvoker's default case (its last case is 5):
 *   resolves DeepLinkReader, ResendChallengeCallback, TokenCallback, AccountStore, builds the
 *   VerificationReducer and adds OnboardingCodeView.StoreSubscription(store, reducer) (lost) to callbacks.
 * - ScreenObserver(8, this): DispatchLambda3 case 8: the phone cell shows the number formatted
 *   internationally, and the continue cell dispatches UiAction.ShowPhoneNumber(phone, sessionId)
 *   (ActionClickListener3's default case).
 * - ProgressSelector(11): AppModule2's default case (its last case is 10): verificationInProcess.
 * - ValueObserver(13, this): ActionHandler4's default case (its last case is 12): with no active
 *   overlay the cursor goes to the code's end, else the keyboard is hidden; MultiCaseFunction case 13
 *   (verificationInProcess) may be ValueMapper(13), its key.
 * - ScreenStateObserver(23, this) with StateMapper(17): likely the autocall countdown start
 *   (AutocallCountdownHandler and AutocallCountdownCoroutine name the view's lost startAutocallCountdown).
 * - Not found: StateSelector(10), InputStateSelector(13),
 *   ResendProgressSelector(6), StateProjection(12), InputSelector(10), InputMapper(12), and the
 *   middleware built as PhoneVerificationAction(AutocallInteractor(...)) (the
 *   PhoneVerificationAction is a sealed action class; VerificationSubscription keys it by AuthAction.Verify).
 *   These are written from this view in OnboardingCodeParts.kt (the middleware is AutocallMiddleware);
 *   bindActivity(ActivityCallback(6)) and the countdown (startAutocallCountdown) stand inline below.
 */
/**
 * Code-entry screen; continueCell also acts as the resend button, so its title and enabled state
 * follow resend progress.
 */
class OnboardingCodeView(
    container: ViewGroup,
    activity: Activity,
    val continueCell: MediumCell,
    override val component: Resolver,
) : BaseScreen(container, R.layout.view_onboarding_code), StateBinder {

    override val screenName = "Onboarding.Code"

    val phoneView: MediumCell = view.findViewById(R.id.onboarding_code_phone)
    val codeField: TextField = view.findViewById(R.id.onboarding_code_code)

    /** The running resend countdown; a new one replaces it. */
    private var countdownJob: Job? = null

    init {
        lifecycle.addObserver(SmsRetrieverCallbacks({ code -> dispatchAction(SmsConsentAction.CodeChanged(code)) }, activity))
        lifecycle.addObserver(ConsentIntentCallbacks { intent -> dispatchAction(SmsConsentAction.RequestConsent(intent)) })
        // ContextInvoker's default case (ActivityCallback(this, 6, activity)), inline: the code step's
        // middleware, built from the activity and what the screen's registry holds.
        bindVerification(activity)

        // SMS detection starts before any of the subscriptions and observers below are registered.
        dispatchAction(SmsConsentAction.DetectSms)

        val verificationAction = AutocallMiddleware(
            AutocallInteractor(
                scope,
                component.resolve(),
                component.resolve(),
                component.resolve(),
                component.resolve(),
            ),
        )
        val appStore: Store<ApplicationState, IAction> = StateBinder.appStore()
        // Verify actions reach verificationAction only between onResume and onPause; see
        // VerificationSubscription.
        lifecycle.addObserver(VerificationSubscription(appStore, verificationAction))

        @Suppress("UNCHECKED_CAST")
        observe(this, CodeStateSelector(10), DispatchLambda3(8, this) as (OnboardingState2.Verification) -> Unit)
        observe(this, CodeInputStateSelector(13), CodeInputStateUpdater(this))
        observe(this, CodeProgressSelector(11), CodeInputProgressUpdater(this))
        observeDistinct(this, VerificationStateMapper, CodeCountdownKey(17), CodeCountdownObserver(23, this))
        observe(this, CodeResendProgressSelector(6), ResendProgressUpdater(this))
        observeDistinct(this, CodeOverlaySelector(12), CodeOverlayKey(13), CodeOverlayObserver(13, this))

        // The cell shows no title until updateResendButton sets one.
        continueCell.title = ""

        val input = codeField.input
        // Caps the typed code at 6 characters with the "new_auth" toggle on, otherwise 4.
        codeField.input.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                when {
                    FeatureToggles.get("new_auth").isEnabled -> 6
                    else -> 4
                },
            ),
        )

        ReduxStoreHolder.StoreDefaults.bindEditText(CodeInputSelector(10), CodeInputMapper(12), this, this, input)
    }

    override val state: AppState
        get() = store.state

    /**
     * Builds the code step's middleware (VerificationReducer) and subscribes it to the app store
     * while the screen is resumed.
     */
    private fun bindVerification(activity: Activity) {
        val verificationReducer = VerificationReducer(
            activity,
            DeepLinkReader(activity),
            component.resolve(),
            component.resolve(),
            SmsConsentHandler(),
        )
        callbacks.add(StoreSubscription(StateBinder.appStore(), verificationReducer))
    }

    /**
     * The resend countdown: from the stored start (or from now, reported to the store as
     * AutocallCountdownStarted) the cell counts the seconds left, then offers the resend.
     */
    fun startAutocallCountdown(state: OnboardingState2.Verification) {
        val requestedAt = state.autocallCountdownStart
        val start = requestedAt ?: TimeInstant.now()
        countdownJob?.cancel()
        countdownJob = flow {
            while (true) {
                val left = timeout - java.time.Duration.between(start.value, java.time.Instant.now()).toKotlinDuration()
                if (!left.isPositive()) break
                emit(left)
                delay(1.seconds)
            }
        }
            .onEach { left -> AutocallCountdownCoroutine(left, this@OnboardingCodeView).run() }
            .onCompletion { cause -> AutocallCountdownHandler(this@OnboardingCodeView).invoke(cause) }
            .launchIn(scope)
        // A countdown resumed from a stored time does not report itself again.
        if (start != requestedAt) {
            dispatchAction(SmsConsentAction.AutocallCountdownStarted(start))
        }
    }

    // Written from its caller (ContextInvoker's default case): the first commit's lost
    // OnboardingCodeView.StoreSubscription, on the pattern of VerificationSubscription.
    /** Subscribes the code step's middleware to the store's SMS and code actions while resumed. */
    class StoreSubscription(
        private val store: Store<ApplicationState, IAction>,
        private val middleware: VerificationReducer,
    ) : ScreenLifecycle.LifecycleCallbacks {
        /** No-op until the first resume, so a pause before it does nothing. */
        private var unsubscribe: () -> Unit = {}

        override fun onDestroy() = Unit

        override fun onPause() {
            unsubscribe()
        }

        override fun onResume() {
            middleware.attach(store)
            store.middlewares.add(SmsConsentAction::class to middleware)
            unsubscribe = StoreUnsubscribeAction(store, middleware)
        }
    }

    companion object {

        // Resolved eagerly so the runtime config is available once this screen class is loaded.
        private val runtimeConfig: RuntimeConfig =
            SerializableTypeRegistry.component.request(keyOf<RuntimeConfig>()).get() as RuntimeConfig

        val timeout = 60.seconds

        /**
         * Inactive disables the cell and shows the countdown, e.g. secondsLeft 42 fills the string
         * with "42". Active enables it with the plain resend title.
         */
        internal fun updateResendButton(screen: OnboardingCodeView, resendState: ActivityState) {
            val cell = screen.continueCell
            when (resendState) {
                is ActivityState.Inactive -> {
                    cell.setEnabled(false)
                    cell.title =
                        cell.context.getString(
                            R.string.onboarding_code_resend_countdown,
                            resendState.secondsLeft.toString(),
                        )
                }
                ActivityState.Active -> {
                    cell.setEnabled(true)
                    cell.title = cell.context.getString(R.string.onboarding_code_resend)
                }
            }
        }
    }
}

// Type-keyed classes are looked up by their full type, all others by class.
private inline fun <reified T : Any> Resolver.resolve(): T = request(keyOf<T>()).get() as T
