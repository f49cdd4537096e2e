package unnamed

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Written from its caller (TokenRefresher, the pax token's refresh): no file of the first commit
 * holds it. Sends the refresh token to the session api; the refresh retries on no connection as
 * [retryOnNoConnection] says and is tagged with the request chain it is made for.
 */
class SessionRefreshRequest(
    private val api: SessionApi,
    private val refreshToken: String,
    private val retryOnNoConnection: () -> Any,
    private val tag: AuthRequestTag?,
) : suspend (CoroutineScope) -> Response<RefreshTokenResponse> {

    override suspend fun invoke(scope: CoroutineScope): Response<RefreshTokenResponse> =
        api.refreshToken(
            RefreshTokenBody(refreshToken),
            RetryOnNoConnectionTag(retryOnNoConnection() as Boolean),
            RequestChainTag(tag?.toString()),
        ).awaitResponse()
}
