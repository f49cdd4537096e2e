/*
 * Read-only window over another list that begins at offset and holds size elements; both are set
 * after construction.
 */
package unnamed

import java.util.RandomAccess

class SubList<E>(
    private val list: List<E>,
) : AbstractList<E>(), RandomAccess {

    var offset: Int = 0
    override var size: Int = 0

    override fun get(index: Int): E {
        val s = size
        // Bounds are checked against the window size only. For example, offset 2 and size 3 make
        // get(1) read list[3].
        if (index < 0 || index >= s) {
            throw IndexOutOfBoundsException("index: $index, size: $s")
        }
        return list[offset + index]
    }
}
