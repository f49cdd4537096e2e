/*
 * Handles SMS retriever broadcasts. It reads the Status from the extras, and on success passes the
 * consent intent to SmsRetrievalContract.intentListener; on timeout it only logs.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.os.BundleCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action returns here, before the extras are read.
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return

        // If the extras, the status or the consent intent is missing, handling stops without any
        // signal.
        val data = intent?.extras ?: return
        val status =
            BundleCompat.getParcelable(data, SmsRetriever.EXTRA_STATUS, Status::class.java)
                ?: return

        // Status codes other than SUCCESS and TIMEOUT fall through and do nothing.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                when (val consentIntent =
                    BundleCompat.getParcelable(data, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                        ?: return) {
                    else -> {
                        SmsRetrievalContract.intentListener(consentIntent)
                    }
                }
            }

            CommonStatusCodes.TIMEOUT -> {
                Logger.d("SMS retriever timeout")
            }
        }
    }
}
