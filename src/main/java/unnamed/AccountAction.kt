package unnamed

/** Actions on the passenger's account. */
sealed class AccountAction : Action2 {
    /** Fetches the signed-in user again; linearBackoff retries a failed fetch with linear backoff. */
    data class FetchUser(val linearBackoff: Boolean) : AccountAction()
}
