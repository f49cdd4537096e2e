/*
 * Fills the anchor map from peekHeight and the height packed in layoutSize. Hidden is always
 * added, while PartiallyExpanded and Expanded depend on the height.
 */
package unnamed

import kotlin.math.max

class SheetAnchorsInitializer(
    @JvmField val peekHeight: Float,
    @JvmField val layoutSize: Long,
    @JvmField val sheetState: BottomSheetState,
) : Function1<AnchorsBuilder, Unit> {

    override fun invoke(anchorChangeHandler: AnchorsBuilder) {
        anchorChangeHandler.anchors.put(SheetPosition.Hidden, peekHeight)

        // the height is kept in the lower 32 bits of the packed size
        val height = (layoutSize and 0xffffffffL).toInt()
        val anchors = anchorChangeHandler.anchors
        if (height.toFloat() > peekHeight / 2 && !sheetState.skipPartiallyExpanded) {
            anchors.put(SheetPosition.PartiallyExpanded, peekHeight / 2.0f)
        }

        if (height != 0) {
            // With peekHeight 1000 and height 600, PartiallyExpanded sits at 500 and Expanded at
            // 400. Any height above 1000 clamps Expanded to 0, and a height of 0 adds no Expanded
            // anchor.
            anchors.put(SheetPosition.Expanded, max(0f, peekHeight - height.toFloat()))
        }
    }
}
