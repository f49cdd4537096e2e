package unnamed

import android.app.Activity
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.tasks.await

internal class SmsConsentRequester(
    private val activity: Activity
) {

    suspend fun requestSmsConsent() {
        val smsRetriever = SmsRetriever.getClient(activity)
        // A null sender lets a message from any number qualify; a failed task rethrows from await.
        smsRetriever.startSmsUserConsent(null).await()
    }
}
