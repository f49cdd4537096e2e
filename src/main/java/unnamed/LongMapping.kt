/*
 * Contract mapping Long values, with and without an Int index.
 */
package unnamed

interface LongMapping {
    fun get(index: Int, value: Long): Long

    fun getValue(value: Long): Long
}
