package unnamed

// Written from its callers: AccountStateReducer hands it the PIN step (the first commit names it ActiveRideReducer,
// a name the active ride's PIN reducer holds, which reduces another state) and PhoneVerifyView reads what it keeps:
// the code it shows, isRetry (the code input shakes) and the resend countdown's start.
/** The phone change's PIN step: the entered code, a refused code, the countdown's start. */
object PinEntryReducer : ActionReducer<PinEntryAction, PhoneAuthState.PinEntry> {
    override fun reduce(action: PinEntryAction, state: PhoneAuthState.PinEntry): PhoneAuthState.PinEntry = when (action) {
        is SmsConsentAction.CodeChanged -> state.copy(pinCode = action.pinCode, isRetry = false)
        is SmsConsentAction.AutocallCountdownStarted -> state.copy(autocallNumberRequestedAt = action.at)
        // The server refused the PIN: the input shakes until the code is changed (as the onboarding's code step does).
        is ProfileAction.UpdateFailed -> state.copy(isRetry = true)
        else -> state
    }
}
