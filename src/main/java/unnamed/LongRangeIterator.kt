/*
 * Steps through a Long progression from first toward last by step, ending with last itself.
 */
package unnamed

class LongRangeIterator(first: Long, last: Long, val step: Long) : LongIterator() {
    val end = last
    var hasNext = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first else last
    
    override fun hasNext(): Boolean = hasNext
    
    override fun nextLong(): Long {
        val value = next
        // Reaching end clears hasNext, and the call after that throws NoSuchElementException.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
