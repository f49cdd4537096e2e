/*
 * Sparse list keyed by integer id: bind stores values in a growable array, get reads by id,
 * iteration skips null slots, and size is the count of filled slots.
 */
package unnamed

class IndexedArrayMap<T> : ItemList2<T>() {
    lateinit var values: Array<Any?>
    var count = 0

    override fun bind(id: Int, value: ItemValue) {
        if (values.size <= id) {
            // Doubles capacity until it exceeds id: size 4 with id 9 grows to 8, then 16.
            var newCapacity = values.size
            do {
                newCapacity *= 2
            } while (newCapacity <= id)
            values = values.copyOf(newCapacity)
        }
        // Only an empty slot raises count, so rebinding an id replaces its value without changing
        // size.
        if (values[id] == null) {
            count++
        }
        values[id] = value
    }

    override fun get(id: Int): T {
        return ListUtil.getOrNull(id, values) as T
    }

    override val size: Int
        get() = count

    override fun iterator(): Iterator<T> {

        return object : ComputingIterator<T>() {
            var index = -1

            override fun computeNext() {
                do {
                    index++
                } while (index < values.size && values[index] == null)

                if (index >= values.size) {
                    state = 2
                    return
                }

                nextValue = values[index] as T
                state = 1
            }
        }
    }
}
