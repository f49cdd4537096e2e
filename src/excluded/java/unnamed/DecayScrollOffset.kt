/*
 * Places content at the parent's top-left corner, shifted by the provider's offset and by the
 * delegate's result for the given density and direction. When the provider's offset fails
 * isNotInfinitePacked, the previous accepted offset is reused.
 */
package unnamed

class DecayScrollOffset(
    private val delegate: OffsetAligner,
    private val provider: CursorProvider
) : PositionCalculator {
    private var lastOffset = 0L

    override fun compute(
        parentBounds: PixelBounds,
        contentSize: Long,
        layoutDirection: ContentDirection,
        density: Long
    ): Long {
        var offset = provider()
        // lastOffset starts at 0L, so a rejected first reading falls back to that value.
        if (!isNotInfinitePacked(offset)) {
            offset = lastOffset
        }
        lastOffset = offset

        return delegate.evaluate(
            density, 0L, layoutDirection
        ).let { cutoutOffset ->
            PackedOffset.plus(
                PackedOffset.plus(
                    packInts(parentBounds.left, parentBounds.top),
                    roundOffset(offset)
                ),
                cutoutOffset
            )
        }
    }
}
