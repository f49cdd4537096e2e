/*
 * Growable DoubleArray buffer whose lateinit data must be assigned before use; build returns a
 * copy trimmed to size.
 */
package unnamed

class DoubleArrayBuffer: ArrayBuffer<DoubleArray>() {
    lateinit var data: DoubleArray
    var size: Int = 0

    override fun ensureCapacity(minCapacity: Int) {
        if (data.size < minCapacity) {
            val oldCapacity: Int = data.size
            val newCapacity: Int = oldCapacity * 2

            // Grows to the larger of double the old capacity and minCapacity: with capacity 8,
            // asking for 10 gives 16 and asking for 20 gives 20.
            data = data.copyOf(if (minCapacity < newCapacity) newCapacity else minCapacity)
        }
    }

    override fun length(): Int {
        return size
    }

    override fun build(): DoubleArray {
        return data.copyOf(size)
    }
}
