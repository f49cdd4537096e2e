package unnamed

// Written from its callers: AutocallInteractor implements it; the middleware that asks for the
// auto call (built around it by the onboarding code step) is lost.
/**
 * Asks the backend to call (or, under the new auth, to send a WhatsApp code to) the phone number
 * being verified. Failures go to callback, if any.
 */
interface SignalApi {
    fun onResult(phoneNumber: String, forceRequest: Boolean, sessionId: String?, callback: ((kotlin.Result<Unit>) -> Unit)?)
}
