/*
 * Emitter contract: elements leave through send or through an offer that returns a Boolean, under
 * the emitter's coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface FlowEmitter<in R> {

    fun send(element: Any?)

    fun offer(element: Any?, select: Any?): Boolean

    val context: CoroutineContext

}
