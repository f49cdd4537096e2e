/*
 * Adds bearer tokens to outgoing requests, retries once after a 401, refreshes the held token
 * under the holder's lock, and recognises pax_auth tokens by their first segment. executeWithAuth
 * loops between the token fetcher and the interceptor chain. refreshAuthToken synchronizes on the
 * holder, so concurrent refreshes of one holder run one after another.
 */
@file:JvmName("AuthTokensKt")

package unnamed

import com.ixratia.commons.auth.model.AuthenticationToken
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import okio.ByteString.Companion.decodeBase64
import java.io.IOException

/**
 * Tag for the refresh request issued on behalf of a request tagged with [tag].
 */
fun refreshTag(tag: AuthRequestTag?): AuthRequestTag.Refresh? = when (tag) {
    is AuthRequestTag.Primary -> AuthRequestTag.Refresh(null)
    is AuthRequestTag.Secondary -> throw NullPointerException()
    is AuthRequestTag.Refresh -> throw IllegalStateException("Trying to generate tag for refresh request originating from another refresh request")
    else -> null
}

/**
 * Proceeds at most twice. The second pass happens only when the first was rejected with 401 while
 * carrying the fetched token.
 */
@Throws(IOException::class)
fun executeWithAuth(
    chain: RealInterceptorChain,
    accessTokenFetcher: AccessTokenFetcher
): Response {
    var fixupAttempt = false
    while (true) {
        // The flag is false on the first pass and true on the single retry, so the fetcher can
        // hand back a different token the second time.
        val accessToken = accessTokenFetcher.invoke(fixupAttempt)
        val req = if (accessToken != null) {
            chain.request().newBuilder().header("Authorization", "Bearer $accessToken").build()
        } else {
            chain.request()
        }
        val res = chain.proceed(req)
        // A 401 for a request sent without a token, or a 401 on the retry, is returned to the
        // caller unchanged.
        if (!fixupAttempt
            && res.code == 401
            && accessToken != null
            && "Bearer $accessToken" == req.header("Authorization")
        ) {
            // Closing the rejected response releases its body before the chain is asked to proceed
            // again.
            res.use { }
            fixupAttempt = true
        } else {
            return res
        }
    }
}

/**
 * Refreshes the current auth token while holding the holder's lock and returns the token held afterwards.
 */
fun AuthTokenHolder.refreshAuthToken(
    api: AuthApi,
    sessionApi: SessionApi,
    retryOnNoConnection: () -> Any,
    newRequestTag: AuthRequestTag?,
    retry: Boolean,
): AuthenticationToken? {
    val refreshBlock = TokenRefresher(
        api,
        sessionApi,
        this,
        retryOnNoConnection,
        newRequestTag,
        retry
    )

    // Reading and refreshing happen under the holder's monitor. With no current token nothing is
    // refreshed, and the method returns whatever token is held afterwards.
    synchronized(this) {
        val current = token
        if (current != null) {
            refreshBlock(current)
        }
    }
    return token
}

/**
 * Checks whether the first dot-separated segment of the token decodes to "pax_auth".
 */
fun isPaxAuthToken(accessToken: String): Boolean {
    // If the first segment is not valid Base64, decodeBase64 returns null and the result is false.
    return accessToken.split(".").getOrNull(0)?.let {
        it.decodeBase64()?.utf8() == "pax_auth"
    } == true
}
