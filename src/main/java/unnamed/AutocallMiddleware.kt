package unnamed

import com.ixratia.commons.remote.errors.toError

// Written from its callers: OnboardingCodeView builds it over an AutocallInteractor (the first
// commit's lost PhoneVerificationAction(AutocallInteractor(...))), VerificationSubscription
// subscribes it to AuthAction.Verify while the view is resumed; AutocallInteractor.onResult takes
// the step's phone and session, and PinCodeState holds the WhatsApp request's events
// (SendWahtsappMessageProcessing, SendWhatsappMessageSuccess, SendWhatsappMessageFailed).
/** Requests the code by another channel for the code step's phone and session. */
class AutocallMiddleware(private val interactor: AutocallInteractor) : ReduxComponent<AuthAction, AppState>() {

    override fun isRelevant(action: AuthAction, state: AppState): Boolean {
        when (action) {
            is AuthAction.Verify -> {
                val step = state.getOrderCardState ?: return false
                dispatch(PinCodeState.SendWahtsappMessageProcessing)
                interactor.onResult(step.phoneNumber, action.forceRequest, step.sessionId) { result ->
                    result.onSuccess { dispatch(PinCodeState.SendWhatsappMessageSuccess) }
                    result.onFailure { dispatch(PinCodeState.SendWhatsappMessageFailed(it.toError())) }
                }
            }
        }
        return false
    }
}
