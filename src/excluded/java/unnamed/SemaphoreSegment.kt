/*
 * Holds one segment of semaphore waiters in an atomic slot array. Cancelling a waiter writes the
 * cancelled marker into its slot and then reports the cleared slot to the segment base.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/**
 * Segment with [SemaphoreConstants.SEGMENT_SIZE] slots; a cancelled slot is marked
 * with [SemaphoreConstants.CANCELLED] and then cleared.
 */
internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    override val maxSlots: Int get() = SemaphoreConstants.SEGMENT_SIZE
    public val slots = AtomicReferenceArray<Any?>(SemaphoreConstants.SEGMENT_SIZE)

    /**
     * The marker is stored before onSlotCleared is called.
     */
    override fun onCancellation(index: Int, context: CoroutineContext) {
        slots[index] = SemaphoreConstants.CANCELLED
        onSlotCleared()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
