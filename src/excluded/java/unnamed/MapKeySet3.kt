/*
 * Mutable key-set view over a ResultState, where size, membership, add, remove, iteration and
 * clear go straight to the backing store, so edits show on both sides. The bulk operations run the
 * backing mutability check before the inherited loop starts. EMPTY wraps the shared
 * ResultState.Empty.
 */
package unnamed

import java.io.Serializable

class MapKeySet3<E>(val backing: ResultState<E, *>) :
    SizedAbstractSet<E>(), Serializable {
    constructor() : this(ResultState<E, Any>())

    override val size: Int
        get() = backing.entryCount

    override operator fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun add(element: E): Boolean {
        // The result is true only when addKey returns a non-negative value.
        return backing.addKey(element) >= 0
    }

    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element)
        // An absent element leaves the backing untouched and reports false.
        if (index < 0) return false

        backing.removeKeyAt(index)
        return true
    }

    override fun iterator(): MutableIterator<E> {
        return ResultState.KeysIterator(backing)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    companion object {
        val EMPTY = MapKeySet3(ResultState.Empty)
    }
}
