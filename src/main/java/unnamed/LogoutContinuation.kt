/*
 * Invalidates a user token sent as a Bearer header, choosing the session API or the auth API by
 * token type.
 */
package unnamed

internal suspend fun logoutContinuation(leUserToken: String, logoutInteractor: LogoutInteractor) {
    val token = "Bearer $leUserToken"
    if (isPaxAuthToken(leUserToken)) {
        logoutInteractor.sessionApi.invalidateToken(token)
    } else {
        logoutInteractor.authApi.session.invalidateToken(token)
    }
}
