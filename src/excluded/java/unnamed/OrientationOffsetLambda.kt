/*
 * Picks which of two snap bounds a pager fling settles on. A fast fling follows the sign of its
 * velocity. A slow one uses, in order, the fractional page offset, a minimum scrolled distance and
 * then the nearer bound.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class OrientationOffsetLambda(
    private val state: PagerScrollState,
    private val layoutDirection: ReadingDirection,
    private val threshold: Float
) : Lambda<Float>(3), Function3<Float, Float, Float, Float> {
    override fun invoke(velocity: Float, lowerBound: Float, upperBound: Float): Float {
        val state = state
        // Only horizontal scrolling with a non-Ltr reading direction inverts the state's own
        // right-to-left flag.
        val rightToLeft = if (state.layoutInfo.orientation == ScrollAxis.Vertical) {
            state.isRightToLeft()
        } else if (layoutDirection == ReadingDirection.Ltr) {
            state.isRightToLeft()
        } else {
            !state.isRightToLeft()
        }
        val stride = state.layoutInfo.pageStride
        // A zero stride gives offset 0, so the checks below see no scroll at all.
        val offset = if (stride == 0) 0.0f else state.currentPageOffset() / stride
        val fraction = offset - offset.toInt()
        val density = state.density
        // 0: below the fling threshold, 1: forward fling, 2: backward fling
        val direction = if (Math.abs(velocity) < density.toPx(FlingDefaults.MIN_VELOCITY)) 0
        else if (velocity > 0.0f) 1
        else 2
        return when (direction) {
            0 -> {
                val useUpper = if (Math.abs(fraction) > threshold) {
                    rightToLeft
                } else if (Math.abs(offset) >= Math.abs(
                        Math.min(state.density.toPx(DefaultLayoutSettings.defaultSize), state.pageSize / 2.0f) / state.pageSize
                    )
                ) {
                    !rightToLeft
                } else {
                    // Picks the bound with the smaller magnitude, and a tie goes to the upper one:
                    // lower -40 and upper 40 give 40.
                    !(Math.abs(lowerBound) < Math.abs(upperBound))
                }
                if (useUpper) upperBound else lowerBound
            }
            1 -> upperBound
            2 -> lowerBound
            else -> 0.0f
        }
    }
}
