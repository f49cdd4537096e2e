package unnamed

class SmsActionHandler(
    val handler: ResultLauncher,
    val smsService: SmsConsentRequester,
    val scope: CoroutineScope2
) : ReduxComponent<Action2, State3>() {

    /**
     * Both casts throw ClassCastException on other types instead of returning false. Returns true
     * only after starting the work for DetectSMS or RequestConsent.
     */
    override fun isRelevant(action: Action2, state: State3): Boolean {
        action as SmsConsentAction
        state as AppState

        when (action) {
            is SmsConsentAction.DetectSms -> scope.launchDispatching(
                LaunchTag(5),
                block = DetectSmsCoroutine(this, null)
            )
            is SmsConsentAction.RequestConsent -> handler.launch(action.intent, SmsRetrievalContract)
            else -> return false
        }

        return true
    }
}
