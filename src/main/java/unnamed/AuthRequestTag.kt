package unnamed

/**
 * Written from its callers (AuthInterceptor, AccessTokenFetcher, AuthTokensKt, TokenRefresher): no
 * file of the first commit holds it. The per-request auth tag: a request's place in a chain of
 * requests that share one token refresh; the refresh request's own tag names the one it was made for.
 */
sealed class AuthRequestTag {
    object Primary : AuthRequestTag()

    object Secondary : AuthRequestTag()

    data class Refresh(val origin: AuthRequestTag?) : AuthRequestTag()
}
