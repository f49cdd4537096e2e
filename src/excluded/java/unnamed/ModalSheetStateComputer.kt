/*
 * Derives the sheet's drag anchors and the value it should settle on from its measured size and
 * the container size. The anchors come from a fresh config filled using the container height, the
 * sheet state and the sheet size.
 */
package unnamed

internal class ModalSheetStateComputer(
    val sheetState: ModalBottomSheetState
) : (PackedSize, FloatSize) -> Pair<MapAnchors<SheetValue>, SheetValue> {

    override fun invoke(sheetSize: PackedSize, containerSize: FloatSize): Pair<MapAnchors<SheetValue>, SheetValue> {
        val fullHeight = containerSize.height
        val config = AnchorsConfig<SheetValue>()
        BottomSheetStateConfig(fullHeight, sheetState, sheetSize).invoke(config)
        val theAnchors = config.anchors
        val anchors = MapAnchors(theAnchors)

        val anchoredSheetState = sheetState.anchoredDraggableState
        val hasAnchors = anchoredSheetState.anchors().size > 0
        var targetValue = anchoredSheetState.currentValue

        // The current value is kept only when the state has no anchors yet and the new set
        // contains it. Otherwise the target is remapped: for example, target Expanded with new
        // anchors {Hidden, Expanded} yields Expanded, and with only {Hidden} yields Hidden.
        if (hasAnchors || !theAnchors.containsKey(targetValue)) {
            targetValue = when (anchoredSheetState.targetValue) {
                SheetValue.Hidden -> SheetValue.Hidden
                SheetValue.HalfExpanded, SheetValue.Expanded -> {
                    if (theAnchors.containsKey(SheetValue.HalfExpanded)) {
                        SheetValue.HalfExpanded
                    } else if (theAnchors.containsKey(SheetValue.Expanded)) {
                        SheetValue.Expanded
                    } else {
                        SheetValue.Hidden
                    }
                }
            }
        }

        return Pair(anchors, targetValue)
    }
}
