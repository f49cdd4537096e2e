/*
 * Coroutine context element that serves as its own key, so lookups with it return itself.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object IdentityContextElement : CoroutineContext.Element, CoroutineContext.Key<IdentityContextElement> {
    override val key: CoroutineContext.Key<*> get() = this
}
