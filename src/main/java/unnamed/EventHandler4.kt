/*
 * Declares a coroutine context element that handles and describes events.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface EventHandler4<S> : CoroutineContext.Element {
    fun handleEvent(status: Any?)
    fun describe(context: CoroutineContext): String
}
