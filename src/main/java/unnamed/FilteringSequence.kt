/*
 * Lazily yields only the items whose predicate result equals sendWhen, so passing false keeps the
 * items that fail the predicate.
 */
package unnamed

class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    inner class FilteringIterator : Iterator<T> {

        private val iterator = sequence.iterator()
        private var state = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: T? = null

        // Pulls source items until one matches, caches it and sets state 1. If the source runs
        // out, state becomes 0.
        fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls consume nothing, because state stays 1 until next takes the
            // cached item.
            if (state == -1) calcNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) calcNext() // calcNext may not have been called yet
            if (state == 0) throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            // Resetting state to -1 makes the next call look ahead again. Clearing nextItem stops
            // the iterator from keeping the returned item.
            state = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
