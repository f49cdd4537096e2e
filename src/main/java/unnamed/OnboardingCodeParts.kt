package unnamed

// Written from its callers: OnboardingCodeView (the first commit's numbered lenses and observers
// that the view names; each class is built with the number of its case and holds only the case the
// code step uses; its phone observer is DispatchLambda3 case 8), AppModule2's default case (verificationInProcess), ActionHandler4's default
// case (the keyboard). The code step is on top of the stack while the view is resumed; a lens that
// finds no code step throws, which ends that binding (an observe's: the code field's lens reads "" instead).

/** The code step (case 10). */
class CodeStateSelector(private val case: Int) : (AppState) -> OnboardingState2.Verification {
    override fun invoke(state: AppState): OnboardingState2.Verification = state.toOnboardingVerification()
}

/** The code field's input state: normal or wrong (case 13). */
class CodeInputStateSelector(private val case: Int) : (AppState) -> InputState {
    override fun invoke(state: AppState): InputState = state.toOnboardingVerification().codeInputState
}

/** Whether the typed code is being checked; off the code step it is not (case 11). */
class CodeProgressSelector(private val case: Int) : (AppState) -> Boolean {
    override fun invoke(state: AppState): Boolean = state.getOrderCardState?.verificationInProcess == true
}

/** Whether a new code is being sent (case 6). */
class CodeResendProgressSelector(private val case: Int) : (AppState) -> Boolean {
    override fun invoke(state: AppState): Boolean = state.toOnboardingVerification().showProgress
}

/**
 * What restarts the resend countdown: the code that was sent (its session or token) and where the
 * countdown started (case 17).
 */
class CodeCountdownKey(private val case: Int) : (OnboardingState2.Verification) -> Any? {
    override fun invoke(state: OnboardingState2.Verification): Any? = Pair(state.sessionId, state.accessToken)
}

/** Starts the resend countdown (case 23). */
class CodeCountdownObserver(private val case: Int, private val view: OnboardingCodeView) :
    (OnboardingState2.Verification) -> Unit {
    override fun invoke(state: OnboardingState2.Verification) = view.startAutocallCountdown(state)
}

/** True while no bottom sheet is shown over the step (case 12). */
class CodeOverlaySelector(private val case: Int) : (AppState) -> Boolean {
    override fun invoke(state: AppState): Boolean = state.bottomSheetState == null
}

/** The key of the overlay lens: the value itself (case 13). */
class CodeOverlayKey(private val case: Int) : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean = value
}

/**
 * With no active overlay the cursor goes to the code's end and the field takes the keyboard, else
 * the keyboard is hidden (case 13).
 */
class CodeOverlayObserver(private val case: Int, private val view: OnboardingCodeView) : (Boolean) -> Unit {
    override fun invoke(noOverlay: Boolean) {
        val input = view.codeField.input
        if (noOverlay) {
            input.setSelection(input.text?.length ?: 0)
            input.requestFocus()
            showKeyboard(input as android.view.View)
        } else {
            input.hideKeyboard()
        }
    }
}

/**
 * The typed code (case 10). Its binding (bindEditText) has no catch, so off the code step (the verified user's next
 * step arrives while this view is still bound) it reads an empty code instead of throwing.
 */
class CodeInputSelector(private val case: Int) : (AppState) -> String {
    override fun invoke(state: AppState): String = state.getOrderCardState?.pinCode ?: ""
}

/** A typed code goes to the store as a code change (case 12). */
class CodeInputMapper(private val case: Int) : (String) -> Action {
    override fun invoke(text: String): Action = SmsConsentAction.CodeChanged(text)
}
