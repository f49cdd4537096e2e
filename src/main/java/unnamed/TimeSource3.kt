package unnamed

/**
 * Exposes the clock as a plain () -> Long.
 */
object TimeSource3 {
    /** Returns current time in milliseconds. */
    val CURRENT_TIME_MILLIS: Function0<Long> = CurrentTimeMillis
}
