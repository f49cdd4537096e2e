/*
 * Presents an int array as a read-only random-access List<Int>; every query reads the wrapped
 * array directly, so changes to that array show through.
 */
package unnamed

import java.util.RandomAccess

internal class IntArrayList(private val values: IntArray) : AbstractList<Int>(), RandomAccess {

    override val size: Int
        get() = values.size

    override fun contains(element: Int) = values.contains(element)

    override fun get(index: Int) = values[index]

    override fun indexOf(element: Int) = values.indexOf(element)

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun lastIndexOf(element: Int): Int {
        // Scan from the end so the last match wins.
        for (index in values.indices.reversed()) {
            if (element == values[index]) {
                return index
            }
        }
        // Returns -1 when nothing matches, including for an empty array.
        return -1
    }
}
