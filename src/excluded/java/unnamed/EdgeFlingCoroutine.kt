/*
 * Holds the state of a suspended applyToFling call on the given effect; resuming it re-enters
 * applyToFling with this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EdgeFlingCoroutine(
    private val effect: AndroidEdgeEffectOverscrollEffect,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var owner: AndroidEdgeEffectOverscrollEffect? = null
    var continuation: Any? = null
    var velocity: Long = 0L
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        continuation = result
        // Sets the sign bit of state before re-entering, keeping its other bits.
        state = state or Integer.MIN_VALUE
        return effect.applyToFling(0L, null, this)
    }
}
