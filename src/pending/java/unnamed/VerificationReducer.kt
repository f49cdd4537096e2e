package unnamed

import android.app.Activity
import android.content.Context
import unnamed.ConsentRequestMode.RequestConsentIntent
import unnamed.SmsCodeAction.CodeInput
import unnamed.SmsCodeAction.ResendCodeAction
import unnamed.SmsConsentAction.DetectSms
import unnamed.SmsConsentAction.RequestConsent
import unnamed.SmsConsentAction.CodeChanged
import unnamed.VerificationAction.Enter
import unnamed.VerificationAction.Processing
import unnamed.VerificationAction.ResendCode

class VerificationReducer(
    val activity: Activity,
    val promocodeIntentHelper: DeepLinkReader,
    val verificationInteractor: VerificationInteractor,
    val signInInteractor: TokenCallback,
    val handler: SmsConsentHandler
) : ReduxComponent<SmsConsentAction, AppState>() {

    /**
     * Read once when the reducer is built, while the branches below re-read the flag on every
     * action.
     */
    val codeLength = if ("new_auth".flag.isEnabled) 6 else 4

    /**
     * Always returns false. Actions not listed below are ignored.
     */
    override fun isRelevant(action: SmsConsentAction, state: AppState): Boolean = with(action) {
        when (this) {
            is DetectSms -> {
                verificationInteractor.startSmsDetection()
            }

            is RequestConsent -> {
                handler.requestConsent(phoneNumber, RequestConsentIntent)
            }

            is CodeChanged -> {
                // Nothing happens until the entered code reaches the full length.
                if (pinCode.length == codeLength) {
                    if ("new_auth".flag.isEnabled) {
                        when (val order = state.getOrderCardState) {
                            // Reaching full length outside the verification state throws.
                            null -> error("Not in verification state")
                            else -> {
                                // Without a session id the full code is silently ignored.
                                if (order.sessionId != null) {
                                    val authToken = if (!order.isSignUp) {
                                        // Only sign-in, not sign-up, passes the value read from
                                        // the deep link.
                                        promocodeIntentHelper.readPromocode()
                                    } else {
                                        null
                                    }
                                    // Processing is dispatched before the request starts, so the
                                    // state changes ahead of any callback.
                                    dispatch(Processing)
                                    verificationInteractor.verifyWithSession(
                                        order.sessionId,
                                        pinCode,
                                        authToken,
                                        DispatchFunction(
                                            17,
                                            this@VerificationReducer
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        val order = state.getOrderCardState ?: error("Not in verification state")
                        when (val token = order.accessToken) {
                            // The older flow throws instead of ignoring a missing token.
                            null -> error("No token")
                            else -> {
                                val fromDeepLink = if (!order.isSignUp) {
                                    promocodeIntentHelper.readPromocode()
                                } else {
                                    null
                                }
                                dispatch(Processing)
                                verificationInteractor.verifyWithToken(
                                    token,
                                    pinCode,
                                    fromDeepLink,
                                    VerifyCallback(
                                        7,
                                        this@VerificationReducer
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is ResendCodeAction -> {
                val context: Context = activity
                if ("new_auth".flag.isEnabled) {
                    // A missing phone number throws IllegalArgumentException before anything is
                    // dispatched.
                    val phone =
                        state.phoneScreen?.phoneNumber ?: throw IllegalArgumentException(
                            "Required value was null."
                        )
                    // ResendCode is dispatched before the request in both branches.
                    dispatch(ResendCode)
                    signInInteractor.onTokenReceived(
                        PhoneNumber(phone),
                        context.applicationContext,
                        EventDispatcher(
                            16,
                            this@VerificationReducer
                        )
                    )
                } else {
                    val phoneNumber =
                        state.phoneScreen?.phoneNumber
                            ?: throw IllegalArgumentException("Required value was null.")
                    dispatch(ResendCode)
                    signInInteractor.provider(
                        PhoneNumber(phoneNumber),
                        context.applicationContext,
                        ResendCallback(this@VerificationReducer, 1, phoneNumber)
                    )
                }
            }

            is CodeInput -> {
                // A null code is ignored.
                code?.let { smsCode ->
                    val phone =
                        state.phoneScreen?.phoneNumber ?: throw IllegalArgumentException(
                            "Required value was null."
                        )
                    // Enter is dispatched before confirming the code.
                    dispatch(Enter)
                    verificationInteractor.confirmCode(
                        activity.applicationContext,
                        PhoneNumber(phone),
                        smsCode,
                        ActionDispatcher(
                            18,
                            this@VerificationReducer
                        )
                    )
                }
            }

            else -> Unit
        }

        return false
    }
}
