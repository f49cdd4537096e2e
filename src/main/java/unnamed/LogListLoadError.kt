/*
 * Failure result carrying the load exception; toString includes its full stack trace.
 */
package unnamed

data class LogListLoadError(
    val exception: Exception,
) : RawLogListResult.Failure() {
    override fun toString(): String {
        return "log-list.zip failed to load with ${exception.stackTraceToString()}"
    }
}
