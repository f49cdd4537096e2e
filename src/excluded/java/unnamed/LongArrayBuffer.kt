/*
 * A growable long-array buffer: ensureCapacity grows data, and build returns a copy trimmed to
 * size.
 */
package unnamed

class LongArrayBuffer : PrimitiveArrayBuffer<LongArray>() {
    lateinit var data: LongArray
    var size = 0

    override fun ensureCapacity(newSize: Int) {
        if (this.data.size < newSize) {
            val current = this.data.size
            // Capacity at least doubles: from 8, a request for 10 grows to 16 and a request for 20
            // grows to 20.
            val newCapacity = if (newSize < current * 2) {
                current * 2
            } else newSize
            val capacity = this.data
            val copy = capacity.copyOf(newCapacity)
            this.data = copy
        }
    }

    override fun build(): LongArray {
        val copy = this.data.copyOf(this.size)
        return copy
    }

    override fun position(): Int {
        return this.size
    }
}
