package unnamed

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.concurrent.TimeUnit

object TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realInterceptorChain: RealInterceptorChain = chain as RealInterceptorChain
        val request: Request = realInterceptorChain.request()
        // Without a ReadTimeout tag the request proceeds with the chain's own timeouts.
        val timeOutTag: ReadTimeout? = request.tag(ReadTimeout::class.java)
        return if (timeOutTag != null) {
            val timeoutInMillis: Int = timeOutTag.value.inWholeMilliseconds.toInt()
            // withReadTimeout is okhttp's public form of the check and copy: it throws "Timeouts can't
            // be adjusted in a network interceptor" when the chain has an exchange, validates the
            // duration as "readTimeout" and copies the chain with only the read timeout changed. The
            // request itself goes on unchanged.
            realInterceptorChain.withReadTimeout(timeoutInMillis, TimeUnit.MILLISECONDS).proceed(request)
        } else {
            realInterceptorChain.proceed(request)
        }
    }
}
