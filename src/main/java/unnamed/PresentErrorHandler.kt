/*
 * Logs the given error and does nothing with the emitter.
 */
package unnamed

internal class PresentErrorHandler {
    suspend operator fun invoke(emitter: ValueEmitter<*>, error: Throwable) {
        Logger.logError(error)
    }
}
