/*
 * Implements a single coroutine context element under the key supplied by the subclass. fold
 * visits only this element, while get, minusKey and plus defer to the Element defaults, which
 * match by key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class ContextElementBase(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // A single element has nothing else to visit, so the operation runs exactly once.
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
