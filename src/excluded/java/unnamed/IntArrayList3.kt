/*
 * An int list that keeps its values in the first count slots of a growable array, which must be
 * set before use.
 */
package unnamed

class IntArrayList3: IntList() {
    lateinit var data: IntArray
    var count: Int = 0
    override fun toImmutableList(): UIntArrayCollection {
        return UIntArrayCollection(data.copyOf(count))
    }

    override fun ensureCapacity(minCapacity: Int) {
        val current = data
        if(current.size < minCapacity) {
            // Growth at least doubles the array: a size of 4 with a minCapacity of 5 gives 8,
            // while a minCapacity of 20 gives 20.
            val newSize = current.size*2
            data = current.copyOf(if(minCapacity<newSize) newSize else minCapacity)
        }
    }

    override fun size() = count
}
