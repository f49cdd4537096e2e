package unnamed

import kotlinx.coroutines.Job

internal class PublicKeySynchronizer(
    val scope: AppCoroutineScope,
    val api: ApiService2,
    val wheelyRSAKeyManager: WheelyRSAKeyManager,
) : ActionHandler8 {

    /**
     * InactiveJob placeholders let onClear cancel safely before any request has launched.
     */
    private var sendPublicKeyJob: Job = InactiveJob
    private var getPublicKeyJob: Job = InactiveJob

    override fun onClear() {
        // Cancels both in-flight requests; each request kind tracks its own job.
        sendPublicKeyJob.cancel(null)
        getPublicKeyJob.cancel(null)
    }

    override fun onSend(publicKey: String, l: (kotlin.Result<Unit>) -> Unit) {
        MiscUtils2.launch(
            scope = scope,
            callback = l,
            job = JobHolder2(::sendPublicKeyJob),
            makeRequest = SendPublicKeyCoroutine(this, publicKey, null),
        )
    }

    override fun onResponse(userId: String, l: (kotlin.Result<String>) -> Unit) {
        MiscUtils2.launch(
            scope = scope,
            callback = l,
            job = JobReference(::getPublicKeyJob),
            makeRequest = PublicKeyFetcher(this, userId, null),
        )
    }
}
