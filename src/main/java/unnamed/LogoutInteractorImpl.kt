// Written from its callers: LogoutMiddleware (logout(accessToken) { } when a session is cleared) and the first
// commit's LogoutContinuation, which holds the request itself and reads sessionApi and authApi from it.
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Drops a token's session on the server in the background; onDone runs once the request has ended, whether or not
 * the server took it (a signed-out device has nothing to do with a failure).
 */
class LogoutInteractorImpl(
    private val scope: CoroutineScope,
    override val sessionApi: SessionApi,
    override val authApi: AuthApi,
) : LogoutInteractor {
    override fun logout(accessToken: String, onDone: () -> Unit) {
        scope.launchReporting({ _: kotlin.Result<Unit> -> onDone() }) { logoutContinuation(accessToken, this@LogoutInteractorImpl) }
    }
}
