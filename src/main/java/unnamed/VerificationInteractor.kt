package unnamed

import android.content.Context
import com.ixratia.app.obj.ExtendedUser

// Written from its callers: VerificationReducer (its four calls and their callbacks) and
// ContextInvoker's default case, which resolves it from the registry (as ResendChallengeCallback)
// when it builds the code step's middleware. The pending ActivatePhoneSuspendLambda.kt and
// ActivateTokenCoroutine.kt hold bodies of an implementation (submitting the pin of a session,
// confirming the phone with a token), whose services (signInService, promocodeApi, analytics,
// activatePromocode, ConfirmPhoneBody) no file holds; no implementation is registered yet.
/** The code step's requests: SMS detection and checking the typed code. */
interface VerificationInteractor {
    /** Starts listening for the code's SMS (the SMS user consent). */
    fun startSmsDetection()

    /** Checks pin against a session (new auth); a verified user, or the error, goes to callback. */
    fun verifyWithSession(sessionId: String, pin: String, promocode: String?, callback: (kotlin.Result<ExtendedUser>) -> Unit)

    /** Checks pin against the sign-in token (old auth). */
    fun verifyWithToken(token: UserToken, pin: String, promocode: String?, callback: (kotlin.Result<ExtendedUser>) -> Unit)

    /** Confirms a code typed for phone (the older phone-verify screen's input). */
    fun confirmCode(context: Context, phone: PhoneNumber, code: String, callback: (kotlin.Result<ExtendedUser>) -> Unit)
}
