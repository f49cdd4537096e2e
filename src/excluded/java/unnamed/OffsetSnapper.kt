/*
 * Wraps another ScrollPhysics and rewrites the distance it consumes into a value aligned to
 * layoutInfo's items, while exposing the delegate's value state unchanged.
 */
package unnamed

/**
 * Aligns the scroll distance proposed by [delegate] with the items of [layoutInfo].
 */
class OffsetSnapper(
    private val layoutInfo: SnapLayoutInfo,
    private val delegate: ScrollPhysics
) : ScrollPhysics {

    override val valueStateFlow: ValueState<Float> = delegate.valueStateFlow

    override fun consumeDelta(
        delta: Float,
        minValue: Float,
        maxValue: Float
    ): Float =
        delegate.consumeDelta(delta, minValue, maxValue).let {
            // When the delegate consumes nothing, the result returns to the current index's
            // offset, clamped to ±maxValue. Index 0 yields 0 without clamping.
            if (it == 0f) {
                if (layoutInfo.index == 0) {
                    0f
                } else {
                    (-layoutInfo.index.toFloat())
                        .let { offset ->
                            if (layoutInfo.isReversed.value) {
                                // Reversed layouts shift the offset by one item size. For example,
                                // index 3 with item size 10 gives -3 + 10 = 7.
                                offset + layoutInfo.itemSize()
                            } else {
                                offset
                            }
                        }
                        .coerceIn(-maxValue, maxValue)
                }
            } else {
                val consumed = it
                // Starts from the negated index. For example, with index 2, size 10 and consumed
                // 15, the offset goes -2, 8, 18, and 18 is returned without clamping.
                var snappedOffset = -layoutInfo.index.toFloat()
                // Step by whole items until the proposed distance is reached.
                while (consumed > 0 && snappedOffset < consumed) {
                    snappedOffset += layoutInfo.itemSize().toFloat()
                }
                while (consumed < 0 && snappedOffset > consumed) {
                    snappedOffset -= layoutInfo.itemSize().toFloat()
                }
                snappedOffset
            }
        }
}
