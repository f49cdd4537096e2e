package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SmsActionHandler(
    val handler: SmsConsentHandler,
    val smsService: SmsConsentRequester,
    val scope: CoroutineScope
) : ReduxComponent<Action, AppState>() {

    /**
     * The cast throws ClassCastException on other action types instead of returning false. Returns true
     * only after starting the work for DetectSMS or RequestConsent.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        action as SmsConsentAction

        when (action) {
            is SmsConsentAction.DetectSms -> scope.launch { DetectSmsCoroutine(this@SmsActionHandler)() }
            is SmsConsentAction.RequestConsent -> handler.requestConsent(action.intent)
            else -> return false
        }

        return true
    }
}
