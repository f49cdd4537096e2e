/*
 * Loads the user's RSA public key on the Default dispatcher and returns it as Base64 between BEGIN
 * and END marker lines.
 */
package unnamed

import android.util.Base64
import com.ixratia.cryptoutils.RSA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublicKeyFetcher(private val repo: PublicKeySynchronizer, private val userId: String) {
    suspend fun getPublicKey(): String = withContext(Dispatchers.Default) {
        val keyManager = repo.wheelyRSAKeyManager
        val result = runCatching { RSA.getPublicKey("RSA_KEY_$userId") }

        // A failure is reported to the key manager's listener before getOrThrow rethrows it; only
        // GenerationKeyError also reaches onError, and any other error type is rethrown
        // unreported.
        result.exceptionOrNull()?.let { throwable ->
            val errorListener = keyManager.errorListener
            if (throwable is RSA.LoadKeyError) {
                errorListener.onLoadKeyError(throwable)
            } else if (throwable is RSA.GenerationKeyError) {
                errorListener.onGenerationKeyError(throwable)
                errorListener.onError(throwable)
            }
        }
        val key = result.getOrThrow()

        // Base64.DEFAULT inserts line breaks, so the body can span several lines between the
        // markers.
        val base64Key = Base64.encodeToString(key.encoded, Base64.DEFAULT)
        "-----BEGIN RSA PUBLIC KEY-----\n$base64Key\n-----END RSA PUBLIC KEY-----\n"
    }
}
