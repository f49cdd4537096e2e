package unnamed

import android.content.Context
import android.util.Base64
import java.io.Serializable

class AttestationTokenFetcher(val context: Context) : TokenFetcher {
    override suspend fun fetchToken(nonce: ByteArray): Serializable? {
        // Fails with IllegalStateException before the try block, so a missing project number is
        // never logged here.
        val projectNumber = CloudProjectInfo.fromContext(context)?.projectNumber
            ?: error("no cloud project number")
        val cloudProjectNumber = projectNumber.toLong()

        return try {
            val applicationContext = context.applicationContext
            // Lazily creates the shared integrity component on first use
            val component = synchronized(CoroutineLauncher::class.java) {
                if (CoroutineLauncher.instance == null) {
                    val appContext = applicationContext.applicationContext
                    CoroutineLauncher.instance = IntegrityComponent(appContext ?: applicationContext)
                }
                CoroutineLauncher.instance
            }
            val integrityManager = (component.integrityProvider as LazyProvider).get() as IntegrityManager
            val response = integrityManager.requestIntegrityToken(
                IntegrityTokenRequest(
                    cloudProjectNumber,
                    Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                )
            ).let { awaitTask(it) }
            // Returns null if the task yields no response.
            response?.label
        } catch (t: Throwable) {
            val logger = Logger.instance
            logger.withTag("Attestation")
            logger.log(t, "Failed to get token")
            // The error is logged and then rethrown, so callers still see the original failure.
            throw t
        }
    }
}
