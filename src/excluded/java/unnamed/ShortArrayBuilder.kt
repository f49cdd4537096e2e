/*
 * Growable ShortArray buffer: ensureCapacity at least doubles the backing array, and build copies
 * out only the first size elements. array must be assigned before either is called.
 */
package unnamed

internal class ShortArrayBuilder : PrimitiveArrayBuilder<ShortArray>() {
    lateinit var array: ShortArray
    var size = 0

    override fun build(): ShortArray = array.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (array.size < requiredCapacity) {
            // Example: a length of 8 with 10 required grows to 16, while 20 required grows
            // straight to 20.
            val size = array.size * 2
            array = array.copyOf(if (requiredCapacity < size) size else requiredCapacity)
        }
    }

    override val position: Int
        get() = size
}
