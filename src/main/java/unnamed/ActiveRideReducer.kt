// The phone change's PIN step (AccountStateReducer hands it PhoneAuthState.PinEntry, as the first commit does; PhoneVerifyView
// reads what it keeps). Joined: ActiveRideState.Data is PhoneAuthState.PinEntry (handlingRestart is isRetry, callState is
// autocallNumberRequestedAt) and RideAction is PinEntryAction; PinCodeChanged is SmsConsentAction.CodeChanged, PinCodeEntered
// CodeRetrieved (the code read from the SMS), CallStateChanged AutocallCountdownStarted; RideFlowAction.Restart, the code
// asked again, is the server's refusal of the PIN (ProfileAction.UpdateFailed, a guess). CallAction is written (CallAction.kt).
package unnamed

object ActiveRideReducer : ActionReducer<PinEntryAction, PhoneAuthState.PinEntry> {

    override fun reduce(action: PinEntryAction, state: PhoneAuthState.PinEntry): PhoneAuthState.PinEntry {
        return when (action) {
            is SmsConsentAction.CodeChanged -> state.copy(pinCode = action.pinCode, isRetry = false)
            is SmsConsentAction.CodeRetrieved -> state.copy(pinCode = action.pinCode, isRetry = false)
            is ProfileAction.UpdateFailed -> state.copy(pinCode = "", isRetry = true)
            is SmsConsentAction.AutocallCountdownStarted -> state.copy(autocallNumberRequestedAt = action.at)
            is CallAction.Ended -> state.copy(autocallNumberRequestedAt = null)
            is CallAction.Declined -> state.copy(autocallNumberRequestedAt = null)
            is CallAction.Dismissed -> state.copy(autocallNumberRequestedAt = null)
            else -> state
        }
    }
}
