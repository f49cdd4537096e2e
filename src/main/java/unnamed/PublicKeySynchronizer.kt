/*
 * Runs the public key send and fetch requests on the app scope. Each request keeps its job in its
 * own property, so onClear can cancel both. onSend and onResponse hand their String-result
 * callback and a reference to their job property to launchWithStrategy.
 */
package unnamed

import kotlinx.coroutines.Job

class PublicKeySynchronizer(
    val scope: AppCoroutineScope,
    val api: ApiService2,
    val wheelyRSAKeyManager: WheelyRSAKeyManager,
) : ActionHandler8 {

    /**
     * Both jobs start as EmptyJob, so onClear can cancel them before any request has launched.
     */
    private var sendPublicKeyJob: Job = EmptyJob
    private var getPublicKeyJob: Job = EmptyJob

    override fun onClear() {
        sendPublicKeyJob.cancel(null)
        getPublicKeyJob.cancel(null)
    }

    override fun onSend(publicKey: String, l: (kotlin.Result<String>) -> Unit) {
        scope.launchWithStrategy(l, JobSlot(::sendPublicKeyJob)) {
            SendPublicKeyCoroutine(this@PublicKeySynchronizer, publicKey)()
        }
    }

    override fun onResponse(userId: String, l: (kotlin.Result<String>) -> Unit) {
        scope.launchWithStrategy(l, JobReference(::getPublicKeyJob)) {
            PublicKeyFetcher(this@PublicKeySynchronizer, userId).getPublicKey()
        }
    }
}
