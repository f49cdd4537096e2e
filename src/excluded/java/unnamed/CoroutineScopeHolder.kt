/*
 * Holds a coroutine scope on the io dispatcher whose exception handler swallows uncaught
 * exceptions, alongside a ViewModelStore.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(val store: ViewModelStore) {
    val scope = CoroutineScope(
        exceptionHandler +
                backgroundDispatcherProvider.io +
                EmptyContext2 +
                NonCancellableHandler(null)
    )

    companion object {
        private val exceptionHandler = SilentExceptionHandler(ExceptionHandler3)
    }

    private class SilentExceptionHandler(key: Key2) : ContextElementBase(key),
        ExceptionHandler3 {
        /**
         * Returns Unit without logging, so failures in coroutines launched from scope are dropped
         * silently.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
    }
}
