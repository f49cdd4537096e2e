/*
 * A mutable collection view over the values of a ResultState. Size, emptiness, membership,
 * clearing and removals read or change the backing map directly, and iteration goes through
 * ResultState.ValueIterator. Adding values throws UnsupportedOperationException.
 */
package unnamed

public class MapValuesCollection<V> public constructor(
    public val backing: ResultState<*, V>,
) : AbstractMutableCollection<V>() {
    public override fun add(element: V): Boolean = throw UnsupportedOperationException()

    public override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    public override fun clear() = backing.clear()

    public override fun contains(element: V): Boolean = backing.containsValue(element)

    public override val size: Int
        get() = backing.size

    public override fun isEmpty(): Boolean = backing.isEmpty()

    public override fun iterator(): MutableIterator<V> = ResultState.ValueIterator(backing)

    public override fun remove(element: V): Boolean {
        backing.ensureMutable()
        var index = backing.indexOfValue(element)
        // A negative index means no entry holds the value. Only the first matching entry is
        // removed.
        if (index < 0) return false
        backing.removeAt(index)
        return true
    }

    public override fun removeAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    public override fun retainAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
