/*
 * Tries fonts in list order to resolve a typeface, exposing the current result through observable
 * state. runItems loads only kind 2 items through the resolver cache, and the first non-null load
 * sets the value and ends the loop. The finally block clears loading and passes onResult the value
 * and whether the coroutine was still active.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext

internal class ItemChainRunner(
    private val items: List<Font>,
    initialValue: Any,
    private val fallback: TypefaceRequest,
    private val resolver: TypefaceCache,
    private val onResult: (SnapshotMutableState.Resolved) -> Unit,
    private val context: FontLoader,
) : ValueHolder15<Any> {

    private val valueState = initialValue.policy(TypefaceResolver.Companion)

    override val value: Any get() = valueState.value

    var loading = true

    suspend fun runItems() {
        try {
            for (i in items.indices) {
                val item = items[i]
                when (item.kind) {
                    2 -> {
                        val result = resolver.runCached(item, context) { loadFont(item) }
                        if (result != null) {
                            valueState.value = synthesizeTypeface(
                                fallback.synthesis,
                                result,
                                item,
                                fallback.weight,
                                fallback.style,
                            )
                            return
                        }
                        // Yields between failed attempts so other coroutines can run and
                        // cancellation is noticed.
                        yield()
                    }
                }
            }
        } finally {
            // Report the final value whether loading finished, failed or was cancelled.
            val alive = coroutineContext.isActive
            loading = false
            val current = valueState.value
            val outcome = SnapshotMutableState.Resolved(current, alive)
            onResult(outcome)
        }
    }

    suspend fun loadFont(c: Font): Any? {
        return try {
            // Gives each load at most 15000 ms; a timeout returns null, so the next item is tried.
            withTimeoutOrNull(15000L) { context.awaitLoad(c) }
        } catch (e: CancellationException) {
            // A cancellation while the coroutine is still active is treated as a failed load;
            // otherwise it is rethrown.
            if (!coroutineContext.isActive) throw e
            null
        } catch (e: Exception) {
            val handler = coroutineContext[ExceptionHandler3.Key]
            handler?.handleException(coroutineContext, IllegalStateException("Unable to load font $c", e))
            null
        }
    }
}
