/*
 * Walks a slot table from a start index up to capacity, stepping by each group's measured size and
 * wrapping each position in a SlotGroup. Construction throws while slottable.b is set. next throws
 * once slottable.c differs from its value at construction.
 */
package unnamed

import androidx.compose.runtime.CoM3
import java.util.ConcurrentModificationException

class SlotTableIterator(
    private val slottable: CoM3,
    index: Int,
    private val capacity: Int
) : Iterator<Any?> {

    private val expectedModCount = slottable.c

    private var index: Int = index

    init {
        if (slottable.b) {
            throw ConcurrentModificationException()
        }
    }

    override fun hasNext(): Boolean {
        return index < capacity
    }

    override fun next(): Any? {
        if (slottable.c != expectedModCount) {
            throw ConcurrentModificationException()
        }
        val groupIndex = index
        index += getMeasuredSize(slottable.C, groupIndex)
        return SlotGroup(
            slottable,
            groupIndex,
            expectedModCount
        )
    }
}
