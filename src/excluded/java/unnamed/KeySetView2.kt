/*
 * Mutable set view over the keys of a ResultState. Lookups, size, clear and iteration go to the
 * backing state, and adding throws UnsupportedOperationException. remove, removeAll and retainAll
 * call ensureMutable on the backing state before they change anything.
 */
package unnamed

class KeySetView2<E>(val backing: ResultState<E, *>) : SizedAbstractSet<E>() {
    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    override fun clear() = backing.clear()

    override fun contains(element: E): Boolean = element in backing

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = ResultState.KeysIterator(backing)

    override val size: Int get() = backing.count

    override fun remove(element: E): Boolean {
        backing.ensureMutable()
        // indexOfKey gives a negative index for an absent key, so remove returns false and leaves
        // the backing state as it was.
        val index = backing.indexOfKey(element)
        return if (index < 0) {
            false
        } else {
            backing.removeAt(index)
            true
        }
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
