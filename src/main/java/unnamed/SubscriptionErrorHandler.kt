/*
 * Passes cause to Logger.logError, then rethrows it, so invokeSuspend never returns normally.
 */
package unnamed

class SubscriptionErrorHandler(var cause: Throwable) {

    fun invokeSuspend(): Nothing {
        cause.also { error -> Logger.logError(error) }
        throw cause
    }
}
