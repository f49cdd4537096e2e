package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * LogoutMiddleware calls logout(accessToken) { } to drop the session of a token on the server.
 */
interface LogoutInteractor {
    fun logout(accessToken: String, onDone: () -> Unit)
}
