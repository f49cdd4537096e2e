/*
 * Int buffer whose first count slots are in use, and values must be assigned before snapshot or
 * ensureCapacity runs.
 */
package unnamed

class IntArrayBuffer : BaseBuffer<IntArray>() {
    lateinit var values: IntArray
    var count = 0

    override fun snapshot() = values.copyOf(count)

    override fun ensureCapacity(requiredSize: Int) {
        val currentCapacity = values.size
        if (currentCapacity < requiredSize) {
            // Grows to at least double the size, for example size 4 with required 5 gives 8, and
            // required 20 gives 20.
            val newCapacity = maxOf(requiredSize, currentCapacity * 2)
            values = values.copyOf(newSize = newCapacity)
        }
    }

    override val length: Int
        get() = count
}
