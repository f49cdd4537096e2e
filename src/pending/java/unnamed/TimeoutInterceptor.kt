package unnamed

import java.util.concurrent.TimeUnit

object TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response2 {
        val realInterceptorChain: RealInterceptorChain = chain as RealInterceptorChain
        val request: Request2 = realInterceptorChain.request
        // Without a ReadTimeout tag the request proceeds with the chain's own timeouts.
        val timeOutTag: ReadTimeout? = ReadTimeout::class.java.cast(request.tags[ReadTimeout::class.java])
        return if (timeOutTag != null) {
            val timeoutInMillis: Int = DurationConversions.inWholeMillis(timeOutTag.timeoutMillis).toInt()
            // A non-null exchange means this chain runs as a network interceptor, where the
            // timeout can no longer change.
            if (realInterceptorChain.exchange != null) {
                throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
            }
            // Only the read timeout changes in the copy, and checkDuration validates it first. The
            // request itself goes on unchanged.
            RealInterceptorChain.copy(
                realInterceptorChain,
                0,
                null, null, Util.checkDuration(
                    "readTimeout",
                    timeoutInMillis.toLong(),
                    TimeUnit.MILLISECONDS
                ),
                47
            ).proceed(request)
        } else {
            realInterceptorChain.proceed(request)
        }
    }
}
