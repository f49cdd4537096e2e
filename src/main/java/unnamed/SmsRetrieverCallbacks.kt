/*
 * Ties an SMS-retrieval receiver to the screen lifecycle: onResume2 registers a fresh
 * SmsRetrieverReceiver, keeps it in SharedStateHolder.cachedState and installs onSmsReceived as
 * the contract's listener, and onPause2 undoes all three.
 */
package unnamed

import android.app.Activity
import android.content.IntentFilter
import androidx.core.content.ContextCompat

class SmsRetrieverCallbacks(
    val onSmsReceived: (String) -> Unit,
    val activity: Activity
) : BaseViewHolder.LifecycleCallbacks {

    override fun onDestroy() {}

    override fun onPause2() {
        SharedStateHolder.cachedState?.let { activity.unregisterReceiver(it) }
        SharedStateHolder.cachedState = null
        SmsRetrievalContract.messageListener = {}
    }

    override fun onResume2() {
        val receiver = SmsRetrieverReceiver()
        // Exported so broadcasts from outside the app can arrive, but only from senders that hold
        // the SEND permission named here.
        ContextCompat.registerReceiver(
            activity, receiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND", null, ContextCompat.RECEIVER_EXPORTED
        )
        SharedStateHolder.cachedState = receiver
        SmsRetrievalContract.messageListener = onSmsReceived
    }
}
