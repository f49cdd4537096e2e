/*
 * Gives default heights, with height unbounded at Float.MAX_VALUE, and a content padding built
 * from 48.0f twice; implementers supply width, size and padding.
 */
package unnamed

interface SizeSpec {

    val minHeight: Float
        get() = 2.0f

    val height: Float
        get() = Float.MAX_VALUE

    val maxHeight: Float
        get() = 16.0f

    open val contentPadding: Padding
        get() = MiscHelpers.createAnimatable(48.0f, 48.0f)

    fun getWidth(): Float

    fun getSize(): Size

    fun getPadding(): Padding
}
