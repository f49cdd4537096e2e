package unnamed

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.tasks.await

// The sign-in's module (VerificationModule) builds it from the registry, which holds the app's context, not an
// activity: SmsRetriever's client takes either.
class SmsConsentRequester(
    private val activity: Context
) {

    suspend fun requestSmsConsent() {
        val smsRetriever = SmsRetriever.getClient(activity)
        // A null sender lets a message from any number qualify; a failed task rethrows from await.
        smsRetriever.startSmsUserConsent(null).await()
    }
}
