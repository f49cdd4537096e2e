/*
 * Keeps ints in an array-backed binary min-heap in which values and keys share heap slots and
 * positions maps each key back to its slot. Keys returned by insert stay valid as values move.
 * Unused entries of positions form a free list of keys headed by freeHead. All three arrays must
 * be assigned before the first insert.
 */
package unnamed

class IndexedMinHeap {

    lateinit var values: IntArray
    lateinit var keys: IntArray
    lateinit var positions: IntArray
    var size = 0
    var freeHead = 0

    // Returns a key associated with the inserted value
    fun insert(value: Int): Int {
        if (size + 1 > values.size) {
            val newSize = values.size * 2
            val valuesExpanded = IntArray(newSize)
            val keysExpanded = IntArray(newSize)
            values.copyInto(valuesExpanded)
            keys.copyInto(keysExpanded)
            values = valuesExpanded
            keys = keysExpanded
        }

        val i = size++
        if (freeHead >= positions.size) {
            val newSize = positions.size * 2
            // Each new entry points to the next index, so the free list runs through the added
            // keys in order.
            val positionsExpanded = IntArray(newSize) { it + 1 }
            positions.copyInto(positionsExpanded)
            positions = positionsExpanded
        }
        val key = freeHead
        freeHead = positions[key]
        values[i] = value
        keys[i] = key
        positions[key] = i
        siftUp(i)
        return key
    }

    private fun siftUp(i: Int) {
        val value = values[i]
        var c = i
        while (c > 0) {
            // Parent of slot c is (c - 1) / 2. For example, c = 4 gives 5 ushr 1 minus 1, which is
            // slot 1.
            val p = ((c + 1) ushr 1) - 1
            if (values[p] > value) {
                swap(p, c)
                c = p
            } else break
        }
    }

    fun swap(i: Int, j: Int) {
        val v = values
        val k = keys
        val p = positions

        val t1 = v[i]
        v[i] = v[j]
        v[j] = t1

        val t2 = k[i]
        k[i] = k[j]
        k[j] = t2
        // Both moved keys get their new slots so key lookups stay in step with the heap.
        p[k[i]] = i
        p[k[j]] = j
    }
}
