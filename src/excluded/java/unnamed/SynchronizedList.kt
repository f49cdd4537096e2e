/*
 * Wraps a MutableList so that every index-based operation runs inside synchronized(mutex) on the
 * delegate, with the remaining collection operations coming from SynchronizedCollection.
 */
package unnamed

/**
 * Thread-safe list that synchronizes every operation on [mutex].
 */
internal class SynchronizedList<E>(
    mutex: Any?,
    private val del: MutableList<E>
) : SynchronizedCollection<E>(mutex, del), MutableList<E> {
    /**
     * Starts with a new empty list and hands a null mutex to SynchronizedCollection.
     */
    constructor() : this(null, mutableListOf<E>())

    override fun add(index: Int, element: E) = synchronized(mutex) { del.add(index, element) }
    override fun addAll(index: Int, elements: Collection<E>): Boolean = synchronized(mutex) { del.addAll(index, elements) }
    override fun get(index: Int): E = synchronized(mutex) { del[index] }
    override fun indexOf(element: E): Int = synchronized(mutex) { del.indexOf(element) }
    override fun lastIndexOf(element: E): Int = synchronized(mutex) { del.lastIndexOf(element) }
    /**
     * Only the iterator's creation holds the lock here; its later calls go through
     * SynchronizedListIterator, which is given this list.
     */
    override fun listIterator(): MutableListIterator<E> = synchronized(mutex) { SynchronizedListIterator(this, del.listIterator()) }
    override fun listIterator(index: Int): MutableListIterator<E> = synchronized(mutex) { SynchronizedListIterator(this, del.listIterator(index)) }
    override fun removeAt(index: Int): E = synchronized(mutex) { del.removeAt(index) }
    override fun set(index: Int, element: E): E = synchronized(mutex) { del.set(index, element) }
    // The sublist shares this list's lock
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> = synchronized(mutex) { SynchronizedList(mutex, del.subList(fromIndex, toIndex)) }
}
