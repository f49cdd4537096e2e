package unnamed

// Written from its callers: AccountStateReducer (the phone change's reducer hands the PIN step these). No file of the
// first commit holds it (its ActiveRideReducer takes it as RideAction); the PIN step's actions implement it: the typed or
// retrieved code (SmsConsentAction.CodeChanged, CodeRetrieved), the resend countdown's start
// (SmsConsentAction.AutocallCountdownStarted), the automatic call's end (CallAction) and the server's refusal of the PIN
// (ProfileAction.UpdateFailed).
/** An action of the phone change's PIN step (PhoneAuthState.PinEntry). */
interface PinEntryAction : ResultSource4
