/*
 * Declares abstract size accessors over an array; increaseSize adds one to the size through them.
 */
package unnamed

internal abstract class GrowableArray<Array> {
    companion object {
        @JvmStatic
        fun increaseSize(array: GrowableArray<*>) = array.setSize(array.getSize() + 1)
    }

    abstract fun getArray(): Array
    abstract fun setSize(value: Int)
    abstract fun getSize(): Int
}
