/*
 * Holds chars in buffer with a separate length; Code grows the array ahead of writes, and C copies
 * out only the first length chars.
 */
package unnamed

import java.util.Arrays

internal class CharArrayBuffer : tX1<CharArray>() {
    lateinit var buffer: CharArray
    var length = 0

    override fun C(): Any {
        return Arrays.copyOf(buffer, length)
    }

    override fun Code(i: Int) {
        val cs = this.buffer
        if (cs.size < i) {
            // Growth at least doubles: size 8 needing 20 doubles to 16, which is too small, so
            // exactly 20 is allocated.
            val i2 = cs.size * 2
            this.buffer = Arrays.copyOf(cs, if (i2 < i) i else i2)
        }
    }

    override fun L(): Int {
        return length
    }
}
