package unnamed

import com.ixratia.commons.auth.RefreshTokenException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Written from its caller (AuthInterceptor, when the token refresh fails): no file of the first
 * commit holds it. The request that needed the refresh is answered with the failed refresh's
 * status, message and error body; [retryCount] is the count its caller passes (0).
 */
class RefreshFailureHandler(
    private val tag: AuthRequestTag?,
    private val retryCount: Int,
    private val chain: Interceptor.Chain,
) : (RefreshTokenException) -> Any {

    override fun invoke(error: RefreshTokenException): Any {
        tag?.let { Logger.log("Token refresh failed, id = $it") }
        val refresh = error.response
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(refresh.code())
            .message(refresh.message())
            .body(refresh.errorBody() ?: "".toResponseBody())
            .build()
    }
}
