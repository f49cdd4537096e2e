package unnamed

import android.content.Intent

// Written from its callers: the onboarding code step (OnboardingCodeView, the first
// commit's ScreenCallbacks(ScreenAction(21, view))); its sibling PhoneVerifyView registers the same
// listener as IntentResultListener(ActionHandler4(2, view)), whose case 2 dispatches the consent
// intent as RequestConsent.
/**
 * While the screen is resumed, the consent intents the SMS retriever broadcasts go to
 * onConsentIntent; paused, they are dropped. The counterpart of SmsRetrieverCallbacks, which does
 * the same for the accepted messages.
 */
class ConsentIntentCallbacks(val onConsentIntent: (Intent) -> Unit) : BaseViewHolder.LifecycleCallbacks {

    override fun onDestroy() {}

    override fun onResume2() {
        SmsRetrievalContract.intentListener = onConsentIntent
    }

    override fun onPause2() {
        SmsRetrievalContract.intentListener = {}
    }
}
