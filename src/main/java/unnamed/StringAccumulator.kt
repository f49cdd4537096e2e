/*
 * Growable char buffer for appending strings and longs; toString returns only the first length
 * chars.
 */
package unnamed

class StringAccumulator() {

    var buffer = CharArray(0)

    var length = 0

    fun ensureCapacity(offset: Int, capacity: Int) {
        val requiredSize = offset + capacity
        // Grows to offset + capacity, or to twice the offset if that is larger. For example,
        // length 10 plus 3 chars gives 20.
        if (requiredSize >= buffer.size) {
            val doubleSize = 2 * offset
            val newSize = if (requiredSize < doubleSize) doubleSize else requiredSize
            buffer = buffer.copyOf(newSize)
        }
    }

    fun append(text: String) {
        if (text.isEmpty()) {
            return
        }
        ensureCapacity(length, text.length)
        text.toCharArray(buffer, length, 0, text.length)
        length += text.length
    }

    fun appendLong(l: Long) {
        append(l.toString())
    }

    override fun toString(): String = buffer.concatToString(0, length)
}
