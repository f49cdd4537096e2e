package unnamed

class SendPublicKeyCoroutine(
    private val interactor: KeyPairInteractor,
    private val publicKey: String,
) {
    /**
     * Suspends until the upload returns and yields only the key fingerprint from the response.
     */
    suspend operator fun invoke(): String = interactor.apiService.uploadPublicKey(PostKeyRequest(publicKey)).key_fingerprint
}
