package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * The SMS user consent result: the consent screen's intent is launched for a result, and an
 * accepted message goes to messageListener.
 * As a singleton, the listeners are shared by every caller, and the last assignment wins.
 * (The first commit's holder base ActivityResultHolder is what ResultContractEntry replaced; its
 * lost contract e2(0) is StartActivityForResult and its result d2 is ActivityResult.)
 */
data object SmsRetrievalContract : ResultContractEntry<Intent, ActivityResult>(
    ActivityResultContracts.StartActivityForResult(),
    { result -> SmsRetrievalContract.onResult(result) },
) {
    /** Set by SmsRetrieverCallbacks while the code step is resumed; ignores messages otherwise. */
    var messageListener: (String) -> Unit = {}

    /**
     * Set by ConsentIntentCallbacks while the code step is resumed (it hands the consent intent the
     * SMS retriever broadcasts to the store, to be launched); ignores intents otherwise.
     */
    var intentListener: (Intent) -> Unit = {}

    /** Only an accepted consent carries the message; a declined one is dropped. */
    internal fun onResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        messageListener(message)
    }
}
