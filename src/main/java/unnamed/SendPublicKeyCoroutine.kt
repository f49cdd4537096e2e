/*
 * Uploads the held public key through the interactor's api and returns the key_fingerprint from
 * the response, suspending until the call completes.
 */
package unnamed

class SendPublicKeyCoroutine(
    private val interactor: PublicKeySynchronizer,
    private val publicKey: String,
) {
    suspend operator fun invoke(): String = interactor.api.uploadPublicKey(PublicKeyBody(publicKey)).key_fingerprint
}
