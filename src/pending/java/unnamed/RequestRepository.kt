/*
 * Encrypts each request with the RSA key manager and sends it through the API inside a coroutine
 * launched on the given scope with the callback.
 */
package unnamed

internal class RequestRepository(
    private val scope: AppCoroutineScope,
    private val api: ApiService,
    private val rsaKeyManager: RsaKeyManager,
) : Callback6 {

    override fun requestEncryption(
        request: String,
        target: String,
        requestConfig: String,
        callback: ResultCallback8,
    ) {
        scope.launch(callback) {
            // target becomes the key and requestConfig the token; only request is encrypted.
            api.request(
                key = target,
                token = requestConfig,
                msg = rsaKeyManager.encrypt(request),
            )
        }

    }
}
