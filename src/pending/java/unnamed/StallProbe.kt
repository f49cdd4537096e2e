/*
 * Suspends the caller until the wrapped deferred completes, discarding its value.
 */
package unnamed

class StallProbe(private val deferred: DeferredResult<*>) {
    suspend fun run() {
        deferred.await()
    }

}
