/*
 * Fetches a Play Integrity token bound to a caller-supplied nonce. The Firebase sender id, parsed
 * as a number, serves as the cloud project number. Any failure in the request is logged and
 * rethrown.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.tasks.await
import java.io.Serializable

class AttestationTokenFetcher(val context: Context) : TokenFetcher {
    override suspend fun fetchToken(nonce: ByteArray): Serializable? {
        val projectNumber = FirebaseOptions.fromResource(context)?.gcmSenderId
            ?: error("no cloud project number")
        // A sender id that is not numeric throws here, outside the try, so it is not logged.
        val cloudProjectNumber = projectNumber.toLong()

        return try {
            val applicationContext = context.applicationContext
            val integrityManager = IntegrityManagerFactory.create(applicationContext)
            val response = integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder().setCloudProjectNumber(cloudProjectNumber).setNonce(
                    Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                ).build()
            ).await()
            // A null response gives a null token rather than an error.
            response?.token()
        } catch (t: Throwable) {
            val logger = Logger.instance
            logger.withTag("Attestation")
            logger.log(t, "Failed to get token")
            throw t
        }
    }
}
