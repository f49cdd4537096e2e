package unnamed

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * As a singleton, the listeners are shared by every caller, and the last assignment wins.
 */
data object SmsRetrievalContract : ActivityResultHolder<Intent?, d2?>() {
    var messageListener: (String) -> Unit = StringCallback(12)

    var intentListener: (Intent) -> Unit = IntentCallback(14)

    private val contract = e2(0)

    private val resultHandler = ResultCallback(11)

    /**
     * Returns the same contract instance on every call.
     */
    override fun createContract(): ActivityResultContract<Intent?, d2?> {
        return contract
    }

    override fun createResultHandler(): ((d2?) -> Unit)? {
        return resultHandler
    }
}
