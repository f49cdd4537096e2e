/*
 * An event handler tied to a coroutine context, with unwrap returning a ContextualState.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

sealed interface ContextualState<S : Any> : EventHandler4<S> {
    val context: CoroutineContext
    fun unwrap(): ContextualState<S>
}
