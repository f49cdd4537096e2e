/*
 * Coroutine context element that holds no data and is looked up through its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class NoOpContext : CoroutineContext.Element {
    override val key: CoroutineContext.Key<NoOpContext> get() = Key

    companion object Key : CoroutineContext.Key<NoOpContext>
}
