/*
 * Links nested scrolling to a pager. Before a scroll from source 1, it first lets the pager settle
 * its partial page offset and reports what it consumed. After a scroll from source 2, any leftover
 * vertical delta cancels the scroll by throwing.
 */
package unnamed

import java.util.concurrent.CancellationException

class FlingController(val pagerState: PagerState2) : ScrollConnection {

    override fun onPreScroll(source: Int, available: Long): Long {
        if (AnalyticsEvents.isEqual(source, 1)) {
            val state = pagerState
            // This runs only while the pager is off a page boundary. Example: fraction 0.25,
            // stride 400, size 380, spacing 20 gives h = 100 and f = -300, swapped to the range
            // -300..100.
            if (Math.abs(state.offsetFraction()) > 1.0E-6) {
                var h = state.offsetFraction() * state.pageStride()
                val spacing = state.layout().spacing()
                var f = (state.layout().pageSize() + spacing) * -Math.signum(state.offsetFraction()) + h
                // The swap keeps h no greater than f, as coerceIn needs, when page size plus
                // spacing is non-negative.
                if (state.offsetFraction() > 0.0f) {
                    val swapped = f
                    f = h
                    h = swapped
                }
                val coerceIn = -PackedOffset.getY(available).coerceIn(h, f)
                // The clamped delta goes into the scroller negated, and the consumed amount is
                // negated back.
                val scrolled = -state.scroller.consumeDelta(coerceIn)
                val other = PackedOffset.getX(available)
                // Packs the scrolled amount into the high 32 bits and the other axis into the low 32 bits
                val high = scrolled.toRawBits().toLong()
                return (other.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
            }
        }
        return 0L
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (AnalyticsEvents.isEqual(source, 2) && PackedOffset.getY(available) != 0.0f) {
            throw CancellationException("Scroll cancelled")
        }
        return 0L
    }

    override suspend fun onPostFling(consumed: Long, available: Long): VelocityPx {
        return VelocityPx(VelocityPx.copyPacked(0.0f, 0.0f, 1, available))
    }
}
