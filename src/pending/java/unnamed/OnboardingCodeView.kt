package unnamed

import android.app.Activity
import android.text.InputFilter
import android.view.ViewGroup
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import kotlin.time.Duration.Companion.seconds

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
 *   resolves DeepLinkReader, ResendChallengeCallback, TokenCallback, AccountStore, builds the pending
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
 *   middleware built as PhoneVerificationAction(AutocallInteractor(...)) (the pending
 *   PhoneVerificationAction is a sealed action class; VerificationSubscription keys it by AuthAction.Verify).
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
) : BaseScreen(container, R.layout.view_onboarding_code), ActionDispatcher {

    override val screenName = "Onboarding.Code"

    val phoneView: MediumCell = view.findViewById(R.id.onboarding_code_phone)
    val codeField: TextField = view.findViewById(R.id.onboarding_code_code)

    init {
        lifecycle.addObserver(SmsRetrieverCallbacks({ code -> dispatchAction(SmsConsentAction.CodeChanged(code)) }, activity))
        lifecycle.addObserver(ConsentIntentCallbacks { intent -> dispatchAction(SmsConsentAction.RequestConsent(intent)) })
        bindActivity(ActivityCallback(this, 6, activity))

        // SMS detection starts before any of the subscriptions and observers below are registered.
        dispatchAction(DetectSms.Start)

        val verificationAction = PhoneVerificationAction(
            AutocallInteractor(
                scope,
                component.resolve(),
                component.resolve(),
                component.resolve(),
                component.resolve(),
            ),
        )
        val appStore: Store<ApplicationState, IAction> = ActionDispatcher.sharedStore()
        // Verify actions reach verificationAction only between onResume and onPause; see
        // VerificationSubscription.
        lifecycle.addObserver(VerificationSubscription(appStore, verificationAction))

        subscribe(this, StateSelector(10), ScreenObserver(8, this))
        observe(this, InputStateSelector(13), CodeInputStateUpdater(this))
        observe(this, ProgressSelector(11), CodeInputProgressUpdater(this))
        observe(this, VerificationStateMapper, StateMapper(17), ScreenStateObserver(23, this))
        observe(this, ResendProgressSelector(6), ResendProgressUpdater(this))
        observe(this, StateProjection(12), ValueMapper(13), ValueObserver(13, this))

        // The cell shows no title until updateResendButton sets one.
        continueCell.title = ""

        val input = codeField.input
        // Caps the typed code at 6 characters with the "new_auth" toggle on, otherwise 4; the cast
        // throws if that feature is not a FeatureToggle.
        codeField.input.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                when {
                    (features.get("new_auth") as FeatureToggle).isEnabled -> 6
                    else -> 4
                },
            ),
        )

        bindInput(this, input, InputSelector(10), InputMapper(12))
    }

    override val state: ApplicationState
        get() = store().state as ApplicationState

    companion object {

        // Resolved eagerly so the runtime config is available once this screen class is loaded.
        private val runtimeConfig: RuntimeConfig = DefinitionRegistry.component.resolve()

        val timeout = 60.seconds

        /**
         * Inactive disables the cell and shows the countdown, e.g. secondsLeft 42 fills the string
         * with "42". Active enables it with the plain resend title.
         */
        fun updateResendButton(screen: OnboardingCodeView, resendState: ActivityState) {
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
