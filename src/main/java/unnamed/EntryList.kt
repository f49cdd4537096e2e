package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The middlewares or subscribers of a store. Iteration runs over a snapshot, so an entry may add or
 * remove entries while the store walks the list.
 */
class EntryList<T> : Iterable<T> {
    private val entries = CopyOnWriteArrayList<T>()

    fun add(entry: T) = entries.add(entry)

    fun remove(entry: T) = entries.remove(entry)

    operator fun plusAssign(entry: T) {
        entries.add(entry)
    }

    operator fun minusAssign(entry: T) {
        entries.remove(entry)
    }

    override fun iterator(): Iterator<T> = entries.iterator()
}
