/*
 * Coroutine context element, keyed by its companion, that runs a suspending block and returns its
 * result. It is looked up as context[ProcessingElement].
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface ProcessingElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    public suspend fun <R> process(block: suspend () -> R): R

    public companion object Key : CoroutineContext.Key<ProcessingElement>
}
