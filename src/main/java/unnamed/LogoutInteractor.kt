package unnamed

/**
 * Written from its callers (App's device-only block, LogoutContinuation): no file of the first commit holds it.
 * LogoutMiddleware calls logout(accessToken) { } to drop the session of a token on the server.
 */
interface LogoutInteractor {
    fun logout(accessToken: String, onDone: () -> Unit)

    /** The session api that invalidates a pax_auth token (LogoutContinuation). */
    val sessionApi: SessionApi

    /** The auth api whose session service invalidates any other token (LogoutContinuation). */
    val authApi: AuthApi
}
