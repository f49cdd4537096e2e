/*
 * Reads an optional numeric Max-Size header from the outgoing request and strips it before the
 * request goes down the chain. When the value parses as a Long, the response body stream is
 * wrapped in a LimitedInputStream built with that value, keeping the original content type and
 * length.
 */
package unnamed

import unnamed.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import java.io.IOException

class MaxSizeInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mainRequest = request.newBuilder().removeHeader("Max-Size").build()
        val mainResponse = chain.proceed(mainRequest)
        val mainResponseBody = mainResponse.body!!

        // Read from the original request, since mainRequest no longer carries the header. A
        // missing or non-numeric value (say "10kb") gives null, and the response comes back
        // untouched.
        val maxSize = request.headers.values("Max-Size").firstOrNull()?.toLongOrNull()

        return if (maxSize != null) {
            mainResponse.newBuilder()
                .body(
                    LimitedInputStream(mainResponseBody.source().inputStream(), maxSize)
                        .source()
                        .buffer()
                        .asResponseBody(mainResponseBody.contentType(), mainResponseBody.contentLength())
                )
                .build()
        } else {
            mainResponse
        }
    }
}
