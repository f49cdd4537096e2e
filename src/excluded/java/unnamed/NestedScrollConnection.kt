/*
 * Passes nested-scroll leftovers to a scroll logic. After children scroll, the remaining main-axis
 * delta goes straight to the scroll state. After a fling, the remaining velocity drives a fling
 * animation. Both callbacks consume nothing while enabled is false.
 */
package unnamed

class ScrollableNestedScrollConnection(
    val scrollState: ScrollLogic,
    var enabled: Boolean,
) : NestedScrollConnection {
    override fun onPostScroll(
        source: Int,
        consumed: Long,
        available: Long,
    ): Long =
        if (!enabled || scrollState.scrollState.isScrollInProgress) {
            0L
        } else {
            // Reverse is applied to the delta before dispatch and again to the consumed amount, so
            // the returned offset uses the caller's direction.
            scrollState.toOffset(
                scrollState.applyReverseFloat(
                    scrollState.scrollState.dispatchRawDelta(
                        scrollState.applyReverseFloat(scrollState.mainAxisComponent(available)),
                    ),
                ),
            )
        }

    override suspend fun onPostFling(
        consumed: VelocityPx,
        available: VelocityPx,
    ): VelocityPx {
        val consumedByProgram =
            if (!enabled) {
                VelocityPx(0L)
            } else {
                // Consumed velocity is the available velocity minus what the fling animation
                // returns as left over.
                available - scrollState.doFlingAnimation(available)
            }
        return consumedByProgram
    }
}
