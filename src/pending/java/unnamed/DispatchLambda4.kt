/*
 * A no-argument callback whose action is chosen by caseIndex: case 0 asks a swipe sheet to confirm
 * closing and, when allowed, launches a coroutine calling getCompletedDeferred, returning true
 * either way; any other index passes each occupied element of a slot set to an observer scope.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchLambda4(
    val receiver: Any?,
    val caseIndex: Int,
    val scope: Any?
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> with(receiver as SwipeSheetState) {
                if (swipeState.confirmChange(SheetPosition.Closed)) {
                    (scope as CoroutineScope).launch {
                        getCompletedDeferred()
                    }
                }
                true
            }
            else -> {
                val set: SlotSet = receiver as MutableSlotSet
                val elements = set.elements
                val metadata = set.metadata
                // With fewer than two metadata words, lastIndex is negative and no slot is
                // visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip groups of eight slots that hold no element
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // (i - lastIndex).inv() ushr 31 is 1 only when i equals lastIndex, so
                            // earlier groups scan 8 slots and the last group 7; e.g. lastIndex 0
                            // gives count 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A used slot has its high bit clear
                                if ((slot and 0xffL) < 128L) {
                                    (scope as ObserverScope).observe(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 means the last group was just scanned, so the walk
                            // ends.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                Unit
            }
        }
    }
}
