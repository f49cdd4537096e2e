/*
 * Abstract contract: test whether a SlotPool matches, and build its continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class ActionDescriptor<F> {
    abstract fun matches(slot: SlotPool): Boolean

    abstract fun createContinuations(slot: SlotPool): Array<Continuation<*>>
}
