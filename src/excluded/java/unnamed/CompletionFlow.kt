package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Collects [upstream] and then runs [completionAction].
 * If [upstream] fails, [completionAction] gets the failure as its cause and the failure is rethrown;
 * otherwise it gets a `null` cause.
 */
class CompletionFlow<T>(
    val upstream: Flow<T>,
    val completionAction: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // On failure the action gets the error as cause through a RethrowingCollector, then
            // the original error propagates.
            RethrowingCollector(e).invokeCompletionSafely(completionAction, e)
            throw e
        }
        // On normal completion the action can emit into collector; releaseIntercepted runs even if
        // the action throws.
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            safeCollector.completionAction(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
