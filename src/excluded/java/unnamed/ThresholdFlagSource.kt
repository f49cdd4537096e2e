/*
 * Wraps a Scrollable and hands scrolling, raw deltas and the in-progress flag straight to it. It
 * answers canScrollForward and canScrollBackward from the threshold checks instead of asking the
 * source.
 */
package unnamed

class ThresholdFlagSource(
    val source: Scrollable,
    thresholds: ScrollRange
) : Scrollable {

    private val belowLimit: DerivedValue<Boolean> =
        DerivedValues.of(BelowLimitCheck(thresholds))

    private val isPositive: DerivedValue<Boolean> =
        DerivedValues.of(PositiveCheck(thresholds))

    override val isScrollInProgress: Boolean
        get() = source.isScrollInProgress

    /**
     * Forward is allowed while the offset is above 0, and backward while the offset is below the
     * limit. For example, offset 0 with limit 100 allows backward scrolling but not forward.
     */
    override fun canScrollForward(): Boolean = isPositive.value

    override fun dispatchRawDelta(delta: Float): Float = source.dispatchRawDelta(delta)

    override fun canScrollBackward(): Boolean = belowLimit.value

    override suspend fun scroll(
        scrollPriority: ScrollPriority,
        block: suspend ScrollingScope.() -> Unit
    ) = source.scroll(scrollPriority, block)
}
