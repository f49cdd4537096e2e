/*
 * Holds a char array with start, end and index positions; length is end minus start.
 */
package unnamed

internal class CharBuffer {
    var chars: CharArray? = null

    var start: Int = 0

    var end: Int = 0

    var index: Int = 0

    fun length(): Int = end - start

    override fun toString(): String = ""
}
