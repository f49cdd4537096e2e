/*
 * Adapts an int array to a three-argument function that returns the element at the second
 * argument's index and ignores the others.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class IntArrayAccessor(@JvmField val measuredSize: IntArray) : TriFunction<Measurer, Int, Int, Any?>, Lambda(3) {
    override fun invoke(measurer: Measurer, layoutInfo: Int, containerSize: Int): Any? {
        val measuredSizeValue = measuredSize[layoutInfo]
        return measuredSizeValue
    }
}
