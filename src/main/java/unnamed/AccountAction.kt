package unnamed

/** Actions on the passenger's account. */
sealed class AccountAction : Action2 {
    /** Fetches the signed-in user again; linearBackoff retries a failed fetch with linear backoff. */
    data class FetchUser(val linearBackoff: Boolean) : AccountAction()

    /** Signs the passenger out; byUser tells a logout the passenger asked for from a forced one. */
    data class Logout(val byUser: Boolean) : AccountAction()

    /** The server deleted the passenger's account. */
    data object DeleteUserSucceeded : AccountAction()
}
