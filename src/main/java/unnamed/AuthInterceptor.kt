/*
 * Adds authorization to outgoing requests unless the request's AuthRequirement tag says none is
 * needed. On that path the call runs through executeWithAuth with an AccessTokenFetcher. A
 * RefreshTokenException is turned into a response by RefreshFailureHandler. A 401 seen while a
 * token is stored, as an exception or as a response, triggers onAuthFailed.
 */
package unnamed

import com.ixratia.commons.auth.RefreshTokenException
import com.ixratia.commons.remote.errors.WheelyApiException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

class AuthInterceptor(
    @JvmField val tokenStore: AuthTokenHolder,
    @JvmField val session: SessionApi,
    @JvmField val api: AuthApi,
    private val onAuthFailed: (Request) -> Any?,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The AuthRequestTag is used here only as an id in log messages; without the tag nothing
        // is logged.
        val invocation = request.tag(AuthRequestTag::class.java)
        val authorizedCall = AccessTokenFetcher(this, invocation, chain as RealInterceptorChain)
        val refreshFailureHandler = RefreshFailureHandler(invocation, 0, chain)
        val authRequirement = request.tag(AuthRequirement::class.java)
        val response: Response
        // Authorization is skipped only when the tag is present and says so; a request with no
        // AuthRequirement tag is always authorized.
        if (authRequirement != null && !authRequirement.shouldAuthorizeRequest) {
            invocation?.let { Logger.log("No need to authorize request, id = $it") }
            response = chain.proceed(request)
        } else {
            response = try {
                executeWithAuth(chain, authorizedCall)
            } catch (e: RefreshTokenException) {
                refreshFailureHandler.invoke(e) as Response
            } catch (e: WheelyApiException) {
                // The handler runs only if a token is still stored. The exception is rethrown
                // either way, and onAuthFailed's return value is ignored.
                if (tokenStore.token != null && e.code == NullableStatusCode(401)) {
                    invocation?.let { Logger.log("Call handler for failed refresh, id = $it") }
                    onAuthFailed.invoke(request)
                }

                throw e
            }

            // Covers the case where the server answers 401 as a normal response instead of an
            // exception; the response is still returned to the caller.
            if (tokenStore.token != null && response.code == 401) {
                invocation?.let { Logger.log("Call handler for failed refresh, id = $it") }
                onAuthFailed.invoke(request)
            }
        }

        return response
    }
}
