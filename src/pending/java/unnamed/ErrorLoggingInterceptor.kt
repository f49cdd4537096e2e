/*
 * Passes each HTTP call through and, on any failure, logs it under the API_ERROR tag before
 * rethrowing it. Logging is skipped when the called method's IgnoreErrors annotation excludes the
 * failure.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiException
import java.io.IOException

private object ErrorLoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (th: Throwable) {
            val ignoredErrors = chain.request()
                .tag(MethodCall::class.java)
                ?.method
                ?.getAnnotation(IgnoreErrors::class.java)

            // A failure is excluded only when both lists match. An empty list matches anything, so
            // an annotation with both lists empty silences every error. A non-empty code list
            // matches only a WheelyApiException with a listed code.
            val isExcluded = ignoredErrors?.let {
                val isCodeDisabled = it.disabledCodes.isEmpty()
                        || th is WheelyApiException && th.code in it.disabledCodes

                val isExceptionDisabled = it.disabledExceptions.isEmpty()
                        || it.disabledExceptions.any { disabledException ->
                    disabledException.isInstance(th)
                }

                isCodeDisabled && isExceptionDisabled
            } ?: false

            if (!isExcluded) {
                Logger.tag("API_ERROR")
                Logger.e(th)
            }

            throw th
        }
}
