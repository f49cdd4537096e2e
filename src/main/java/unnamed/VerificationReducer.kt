/*
 * Runs phone verification side effects for each action in isRelevant, which always returns false.
 * A code of full length is verified by session id or by access token, depending on the new_auth
 * flag. A resend asks for a new session or token for the phone number in state, and a typed SMS
 * code is confirmed directly. Each request is preceded by a Processing or ResendCode dispatch.
 * Results return through the private callbacks, which dispatch the follow-up state. Missing
 * verification state or phone number throws.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError
import unnamed.PhoneVerificationAction.CodeInput
import unnamed.PhoneVerificationAction.ResendCodeAction
import unnamed.SmsConsentAction.DetectSms
import unnamed.SmsConsentAction.RequestConsent
import unnamed.SmsConsentAction.CodeChanged
import unnamed.PinCodeState.Processing
import unnamed.PinCodeState.ResendCodeProcessing as ResendCode

class VerificationReducer(
    val activity: Activity,
    val promocodeIntentHelper: DeepLinkReader,
    val verificationInteractor: VerificationInteractor,
    val signInInteractor: TokenCallback,
    val handler: SmsConsentHandler
) : ReduxComponent<SmsConsentAction, AppState>() {

    /**
     * Looks the flag up on each use, so the branches below follow the flag's current value.
     */
    private val String.flag: FeatureFlag get() = FeatureToggles.get(this)

    /**
     * Fixed once at construction: 6 digits under new_auth, else 4; e.g. with 4, "123" does nothing
     * and "1234" starts verification.
     */
    val codeLength = if ("new_auth".flag.isEnabled) 6 else 4

    override fun isRelevant(action: SmsConsentAction, state: AppState): Boolean = with(action) {
        when (this) {
            is DetectSms -> {
                verificationInteractor.startSmsDetection()
            }

            is RequestConsent -> {
                handler.requestConsent(intent)
            }

            is CodeChanged -> {
                if (pinCode.length == codeLength) {
                    if ("new_auth".flag.isEnabled) {
                        when (val order = state.getOrderCardState) {
                            // Without order-card state this throws IllegalStateException from
                            // inside isRelevant, so nothing is dispatched.
                            null -> error("Not in verification state")
                            else -> {
                                // Without a session id, nothing is dispatched or sent and the code
                                // is ignored.
                                if (order.sessionId != null) {
                                    // The deep link value goes along only for sign-in; sign-up
                                    // sends null.
                                    val authToken = if (!order.isSignUp) {
                                        promocodeIntentHelper.getDeepLinkValue()
                                    } else {
                                        null
                                    }
                                    // Processing is dispatched before the request, so it always
                                    // precedes whatever onVerified dispatches.
                                    dispatch(Processing)
                                    verificationInteractor.verifyWithSession(
                                        order.sessionId,
                                        pinCode,
                                        authToken,
                                        ::onVerified
                                    )
                                }
                            }
                        }
                    } else {
                        // The legacy path needs both the order state and its access token, and
                        // throws if either is missing.
                        val order = state.getOrderCardState ?: error("Not in verification state")
                        when (val token = order.accessToken) {
                            null -> error("No token")
                            else -> {
                                val fromDeepLink = if (!order.isSignUp) {
                                    promocodeIntentHelper.getDeepLinkValue()
                                } else {
                                    null
                                }
                                dispatch(Processing)
                                verificationInteractor.verifyWithToken(
                                    token,
                                    pinCode,
                                    fromDeepLink,
                                    ::onVerified
                                )
                            }
                        }
                    }
                }
            }

            is ResendCodeAction -> {
                // The activity is used only to reach applicationContext, which the interactor
                // receives.
                val context: Context = activity
                if ("new_auth".flag.isEnabled) {
                    // Throws when there is no phone screen or no number in state, before anything
                    // is dispatched.
                    val phone =
                        state.phoneScreen?.phoneNumber ?: throw IllegalArgumentException(
                            "Required value was null."
                        )
                    dispatch(ResendCode)
                    signInInteractor.onTokenReceived(
                        PhoneNumber(phone),
                        context.applicationContext,
                        ::onSessionCreated
                    )
                } else {
                    val phoneNumber =
                        state.phoneScreen?.phoneNumber
                            ?: throw IllegalArgumentException("Required value was null.")
                    dispatch(ResendCode)
                    // The lambda captures phoneNumber so onCodeSent can store it with the new
                    // token.
                    signInInteractor.onTokenReceivedWithCard(
                        PhoneNumber(phoneNumber),
                        context.applicationContext
                    ) { result -> onCodeSent(result, phoneNumber) }
                }
            }

            is CodeInput -> {
                // A null code does nothing; otherwise the phone number must be in state.
                code?.let { smsCode ->
                    val phone =
                        state.phoneScreen?.phoneNumber ?: throw IllegalArgumentException(
                            "Required value was null."
                        )
                    // Enter (the code is being checked, as Processing) is dispatched before confirming the code.
                    dispatch(Processing)
                    verificationInteractor.confirmCode(
                        activity.applicationContext,
                        PhoneNumber(phone),
                        smsCode,
                        ::onVerified
                    )
                }
            }

            else -> Unit
        }

        return false
    }

    // The callbacks below are the first commit's numbered callbacks, inline: VerifyCallback(7) and
    // DispatchFunction(17) are SwitchLambda3 case 7, EventDispatcher(16) is EventDispatcher2's
    // default case, ResendCallback(1) is CardCallback's default case.

    /**
     * A verified user goes home when registered, else on to the onboarding's next step; an
     * "invalid_pin" error marks the code wrong, "invalid_token" ends the session, any other error is
     * shown.
     */
    private fun onVerified(result: kotlin.Result<ExtendedUser>) {
        result.onSuccess { extendedUser ->
            Analytics.track(SetUserIdProperty(extendedUser.user.id, true, extendedUser.user.subscriptions))
            // Only success clears the intent data; a failure leaves it as it was.
            if (promocodeIntentHelper.getDeepLinkValue() != null) {
                promocodeIntentHelper.activity.intent.data = null
            }
            // Eligible users go to order preloading with their preferred payment method; any other
            // user gets VerificationSuccess.
            val next: Action = if (UserChecks.isEligible(extendedUser.user)) {
                OrdersPreloadState.Preload(PaymentHolder(extendedUser.user, extendedUser.preferredPaymentMethodId))
            } else {
                AuthScreenEvent.VerificationSuccess(extendedUser)
            }
            dispatch(next)
        }
        result.onFailure { cause ->
            val error = cause.toError()
            val next: Action = when {
                // The checks run in order on the error text, so text with both markers counts as
                // an invalid pin.
                error.contains("invalid_pin") -> PinCodeState.InvalidPin
                error.contains("invalid_token") -> EmptyContextHolder
                else -> PinCodeState.ErrorInPinCode(error)
            }
            dispatch(next)
        }
    }

    /** A new session means a new code was sent. */
    private fun onSessionCreated(result: kotlin.Result<SessionResult>) {
        // Only the session id is kept from a success; a failure of either resend path becomes
        // ResendCodeFailed.
        result.onSuccess { dispatch(PinCodeState.SessionCreated(it.sessionId)) }
        result.onFailure { dispatch(PinCodeState.ResendCodeFailed(it.toError())) }
    }

    /** A new token means a new code was sent to phoneNumber. */
    private fun onCodeSent(result: kotlin.Result<TokenResponse>, phoneNumber: String) {
        // The token and the phone number are dispatched together, so the state holds both.
        result.onSuccess { dispatch(PinCodeState.SmsCodeSent(it.token, phoneNumber)) }
        result.onFailure { dispatch(PinCodeState.ResendCodeFailed(it.toError())) }
    }
}
