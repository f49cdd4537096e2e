package unnamed

import android.content.Context
import com.ixratia.app.obj.ExtendedUser
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Written from its callers: VerificationReducer (its four calls and their callbacks), the module that builds it
// (FunctionAdapter5 case 0: its constructor's seven parameters, in VerificationModule's order) and its pending bodies:
// ActivateTokenCoroutine (confirming the sign-in token with the code), ActivatePhoneSuspendLambda (submitting the code
// of a session), SendWhatsappMessageContinuation (asking for the code over WhatsApp), the property references to
// activateJob (PropertyAccessor4, ReceiverFieldProperty2). Their garbled member names stand here under the real ones:
// signInService/otpApi are authApiV1, promocodeApi passengerApi, analytics the token holder, router the attestation.
/** The code step's requests: SMS detection and checking the typed code. */
class VerificationInteractor(
    val scope: CoroutineScope,
    val authApi: AuthApi,
    val authApiV1: AuthApiV1,
    val passengerApi: PassengerApi,
    val tokenHolder: AuthTokenHolder,
    val smsService: SmsConsentRequester,
    val attestationInteractor: IAttestationInteractor,
) {
    /** Both checks share this slot, so a second full code waits until the first check is answered. */
    var activateJob: Job = Jobs.EMPTY

    /** Starts listening for the code's SMS (the SMS user consent); a failure to start is only reported in the log. */
    fun startSmsDetection() {
        scope.launchReporting({ result: kotlin.Result<Unit> -> result.exceptionOrNull()?.let { Logger.warn(it, "SMS consent not started") } }) {
            smsService.requestSmsConsent()
        }
    }

    /** Checks pin against a session (new auth); a verified user, or the error, goes to callback. */
    fun verifyWithSession(sessionId: String, pin: String, promocode: String?, callback: (kotlin.Result<ExtendedUser>) -> Unit) {
        val slot = JobSlot(jobProperty(PropertyAccessor4(this, VerificationInteractor::class.java, "activateJob", ACTIVATE_JOB, 0)))
        scope.launchWithStrategy(callback, slot, activatePhoneBlock(pin, sessionId, promocode))
    }

    /** Checks pin against the sign-in token (old auth). */
    fun verifyWithToken(token: UserToken, pin: String, promocode: String?, callback: (kotlin.Result<ExtendedUser>) -> Unit) {
        val slot = JobSlot(jobProperty(ReceiverFieldProperty2(this, VerificationInteractor::class.java, "activateJob", ACTIVATE_JOB, 0)))
        scope.launchWithStrategy(callback, slot) { activateToken(token, promocode, pin) }
    }

    /**
     * The code step's WhatsApp request for phone (sendWhatsappMessage, with source as the session): the code comes by
     * WhatsApp and is typed as usual, so only a failed request reaches callback (GUESS: CodeInput has no sender).
     */
    fun confirmCode(context: Context, phone: PhoneNumber, code: String, callback: (kotlin.Result<ExtendedUser>) -> Unit) {
        scope.launchReporting({ result: kotlin.Result<Unit> -> result.exceptionOrNull()?.let { callback(kotlin.Result.failure(it)) } }) {
            sendWhatsappMessage(phone, this@VerificationInteractor, context, code)
        }
    }

    /** Redeems a promo code the sign-in came with for the now signed-in user; answers that user. */
    suspend fun activatePromocode(promocode: String?, user: ExtendedUser): ExtendedUser {
        if (promocode != null) passengerApi.redeemCode(RedeemCodeBody(promocode), null)
        return user
    }

    private companion object {
        const val ACTIVATE_JOB = "getActivateJob()Lkotlinx/coroutines/Job;"

        @Suppress("UNCHECKED_CAST")
        fun jobProperty(reference: kotlin.jvm.internal.MutablePropertyReference0Impl) = reference as KMutableProperty0<Job>
    }
}
