/*
 * Applies an encrypted V2Ray config when its hash code differs from the known hash, decrypting it
 * and passing it to the connected service for validation together with a V2RayStarter.
 */
package unnamed

import android.content.Context

internal class V2RayConfigUpdateJob(
    private val interactor: V2RayInteractor,
    private val context: Context,
    private val encryptedConfig: String,
    private val secret: String
) {
    suspend fun run() {
        // A cached hash is used as is; otherwise the fetched hash's own hashCode is compared.
        val encryptedHash = interactor
            .cachedHash
            ?: interactor.fetchConfigHash(context).hashCode()
        val encryptedHashCode = encryptedConfig.hashCode()

        if (encryptedHash != encryptedHashCode) {
            // A thrown exception is logged and ends the run, as does a null result; without a
            // connected service nothing is applied.
            val decryptedConfig = try {
                PasswordDecryptor.decryptAes(1, secret, encryptedConfig)
            } catch (exception: Exception) {
                Logger.error(exception, "Error updating V2Ray config")
                return
            } ?: return

            val service: V2RayService? = interactor
                .connection
                .service

            if (service != null) {
                service.validateConfig(
                    decryptedConfig,
                    V2RayStarter(
                        interactor,
                        context,
                        decryptedConfig,
                        encryptedConfig
                    )
                )
            }
        }
    }
}
