/*
 * Forwards each tracing log message to BasePlatform.log with the fixed level argument 4 and no
 * throwable.
 */
package unnamed

internal class TracingLogSink : LoggingInterceptor.TracingLogger {
    override fun log(message: String) {
        BasePlatform.log(4, message, null)
    }
}
