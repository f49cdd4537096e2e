package unnamed

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Written from its caller (TokenRefresher, the passenger auth token's refresh): no file of the
 * first commit holds it. Sends the refresh token with the client's auth config to the auth api's
 * token service, as [SessionRefreshRequest] does for the session api.
 */
class AuthRefreshRequest(
    private val api: AuthApi,
    private val refreshToken: String,
    private val retryOnNoConnection: () -> Any,
    private val tag: AuthRequestTag?,
) : suspend (CoroutineScope) -> Response<TokenResponse> {

    override suspend fun invoke(scope: CoroutineScope): Response<TokenResponse> =
        api.tokenService.refresh(
            RefreshBody.create(api.config, refreshToken),
            RetryOnNoConnectionTag(retryOnNoConnection() as Boolean),
            RequestChainTag(tag?.toString()),
        )
}
