/*
 * Coroutine context with no elements: lookups give null, fold returns its initial value, and
 * minusKey returns this object.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyContext2 : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial
    /**
     * Adding a context to this one yields that context unchanged.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
