package unnamed

/**
 * The public key requests (PublicKeySynchronizer): send the user's public key, fetch a user's
 * public key, and cancel both. Each request reports its result to its callback.
 */
// The first commit typed the callbacks as the merged lambda classes its callers passed
// (SwitchLambda4, DispatchFunction2); they are the function types those classes implement.
interface ActionHandler8 {

    /** The upload answers the key's fingerprint (SendPublicKeyCoroutine), which the callback gets. */
    fun onSend(publicKey: String, callback: (kotlin.Result<String>) -> Unit)

    fun onResponse(userId: String, callback: (kotlin.Result<String>) -> Unit)

    fun onClear()
}
