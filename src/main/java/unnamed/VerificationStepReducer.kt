package unnamed

// Written from its callers: PhoneInputActionHandler (an identified phone ends in
// AuthScreenEvent.SignInToken or SessionPhoneEvent), OnboardingCodeView (it reads the step's phone,
// session, code, progress flags, input state and countdown start, and sends CodeChanged and
// AutocallCountdownStarted), VerificationReducer and AutocallMiddleware (they send PinCodeState's
// events); ActionReducer3 hands it the phone screen, as it does the user-name step to
// UserNameReducer. The first commit holds no reducer of OnboardingState2.Verification.
/** The onboarding's code step: entering it, the typed code, and the progress of checking and resending. */
object VerificationStepReducer {

    /** Identification ends on the code step for the identified phone, which the screen keeps too. */
    fun enter(action: AuthScreenEvent, screen: Screen.PhoneScreen): Screen.PhoneScreen = when (action) {
        is AuthScreenEvent.SignInToken -> screen.copy(
            phoneNumber = action.phoneNumber,
            subState = OnboardingState2.Verification(action.phoneNumber, accessToken = action.token, isSignUp = action.isSignUp),
        )
        is AuthScreenEvent.SessionPhoneEvent -> screen.copy(
            phoneNumber = action.phoneNumber,
            subState = OnboardingState2.Verification(action.phoneNumber, sessionId = action.sessionId),
        )
        // A verified user without a profile goes on to give a name.
        is AuthScreenEvent.VerificationSuccess -> screen.copy(subState = OnboardingState2.UserName(action.extendedUser))
        else -> screen
    }

    fun reduce(action: Action, state: OnboardingState2.Verification): OnboardingState2.Verification = when (action) {
        is SmsConsentAction.CodeChanged -> state.copy(pinCode = action.pinCode, codeInputState = InputState.Normal)
        is PinCodeState.CodeChanged -> state.copy(pinCode = action.pinCode, codeInputState = InputState.Normal)
        is SmsConsentAction.AutocallCountdownStarted -> state.copy(autocallCountdownStart = action.at)
        PinCodeState.Processing -> state.copy(verificationInProcess = true)
        PinCodeState.InvalidPin -> state.copy(verificationInProcess = false, codeInputState = InputState.Error(shake = true))
        is PinCodeState.ErrorInPinCode -> state.copy(verificationInProcess = false)
        PinCodeState.ClearCodeShake ->
            if (state.codeInputState is InputState.Error) state.copy(codeInputState = InputState.Error(shake = false)) else state
        PinCodeState.ResendCodeProcessing, PinCodeState.SendWahtsappMessageProcessing -> state.copy(showProgress = true)
        // A new code was sent: the countdown starts again.
        is PinCodeState.SessionCreated ->
            state.copy(showProgress = false, sessionId = action.sessionId, pinCode = "", autocallCountdownStart = null)
        is PinCodeState.SmsCodeSent ->
            state.copy(showProgress = false, accessToken = action.sessionInfo, pinCode = "", autocallCountdownStart = null)
        is PinCodeState.ResendCodeFailed, is PinCodeState.SendWhatsappMessageFailed, PinCodeState.SendWhatsappMessageSuccess ->
            state.copy(showProgress = false)
        else -> state
    }
}
