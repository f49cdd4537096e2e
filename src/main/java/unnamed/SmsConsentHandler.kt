package unnamed

import android.content.Intent

// Written from its callers: VerificationReducer (RequestConsent hands it the consent intent that
// the SMS retriever broadcast); SmsActionHandler does the same with
// handler.launch(action.intent, SmsRetrievalContract).
/** Shows the SMS user-consent screen; an accepted message comes back through SmsRetrievalContract. */
class SmsConsentHandler {
    fun requestConsent(intent: Intent) = SmsRetrievalContract.launch(intent)
}
