/*
 * Records a measured item into target by storing its main-axis and cross-axis sizes, as read
 * through source, packed into one PackedIntPair2, along with the item itself; a null item stores a
 * size of 0 by 0.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateUpdater(
    val target: MeasuredState,
    val source: AxisSizePolicy
) : Lambda<Unit>(1), (MeasuredItem?) -> Unit {
    override fun invoke(item: MeasuredItem?) {
        val width: Int
        val height: Int

        if (item != null) {
            width = source.getMainAxisSize(item)
            height = source.getCrossAxisSize(item)
        } else {
            width = 0
            height = 0
        }

        target.size = PackedIntPair2(
            PackedIntPair2.pack(
                width,
                height
            )
        )
        target.lastItem = item
    }
}
