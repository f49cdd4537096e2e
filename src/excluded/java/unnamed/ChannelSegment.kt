/*
 * Stores one segment of a channel's slots in a single AtomicReferenceArray that interleaves each
 * slot's element and state cells. onCancellation maps the cancelled index to a slot and loops on
 * its state. A waiting callback or waiter is replaced through casState, then the element is
 * cleared and onSlotDone runs. A slot already being resumed only has its element cleared. Closed,
 * receiver-interrupted and broken states return untouched.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    val channel: ChannelCore<E>?,
    pointers: Int
) : LinkedSegment<ChannelSegment<E>>(id, prev, pointers) {

    // Two cells per slot: the element at index * 2, its state at index * 2 + 1.
    val states = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    override val maxSlots: Int
        get() = SEGMENT_SIZE

    /**
     * index ranges over 0 until 2 * SEGMENT_SIZE; for example, SEGMENT_SIZE + 3 is slot 3
     * cancelled from the sender side.
     */
    override fun onCancellation(index: Int, context: CoroutineContext) {
        // Indices from SEGMENT_SIZE on address the same slots from the sender side.
        val isSender = index >= SEGMENT_SIZE
        val adjustedIndex = if (isSender) {
            index - SEGMENT_SIZE
        } else index

        // Read before the loop so a sender's element still reaches onUndeliveredElement after
        // setElement clears the cell.
        val element = states[adjustedIndex * 2]

        while (true) {
            val state = getState(adjustedIndex)

            when {
                state is ItemCallback || state is Waiter -> {
                    val newState = if (isSender) RESUMING_RCV else RESUMING_SND

                    // A failed swap means the state changed, so the loop re-reads it.
                    if (casState(state, adjustedIndex, newState)) {
                        setElement(adjustedIndex, null)
                        // Only a receiver cancellation, where isSender is false, notifies the
                        // channel.
                        onSlotDone(adjustedIndex, !isSender)
                        if (isSender) {
                            channel!!.onUndeliveredElement?.let { ByteBuffer2.callUndelivered(it, element, context) }
                        }
                        return
                    }
                }

                state === RESUMING_RCV || state === RESUMING_SND -> {
                    setElement(adjustedIndex, null)
                    if (isSender) {
                        channel!!.onUndeliveredElement?.let { ByteBuffer2.callUndelivered(it, element, context) }
                    }
                    return
                }

                // Another party is still working on the slot; re-read its state.
                state === DONE_RCV || state === INTERRUPTED_SND -> continue

                state === CHANNEL_CLOSED || state === INTERRUPTED_RCV -> return

                state === BROKEN -> return

                else -> error("unexpected state: $state")
            }
        }
    }

    /**
     * Retries while the state cell still holds from by identity, and returns false once it holds
     * anything else.
     */
    fun casState(from: Any?, index: Int, to: Any?): Boolean {
        val slot = index * 2 + 1
        while (!states.compareAndSet(slot, from, to)) {
            if (states[slot] !== from) {
                return false
            }
        }
        return true
    }

    fun getState(index: Int): Any? =
        states[index * 2 + 1]

    fun onSlotDone(index: Int, isReceiver: Boolean) {
        if (isReceiver) {
            // Passes the slot's position across all segments: segment id 2, slot 5 gives 2 *
            // SEGMENT_SIZE + 5.
            channel!!.onReceiverCancelled(id * SEGMENT_SIZE + index)
        }
        cleanPrev()
    }

    fun setElement(index: Int, element: Any?) {
        states.set(index * 2, element)
    }

    fun setState(index: Int, state: SlotWaiter) {
        states.set(index * 2 + 1, state)
    }
}
