/*
 * Logs a message as an error, with a new RuntimeException attached.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
object ErrorReporter2 {
    inline fun report(message: String) =
        Logger.instance.logError(RuntimeException(), message)
}
