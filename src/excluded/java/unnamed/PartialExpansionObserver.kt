/*
 * Registers sheet actions on the scope: a dismiss entry under expandedTag always, then an expand
 * entry if the sheet is partially expanded, or else a collapse entry if a partially-expanded
 * anchor exists; neither of those two is added otherwise.
 */
package unnamed

class PartialExpansionObserver(
    val sheetHolder: SheetState,
    val expandedTag: String,
    val partialTag: String,
    val hiddenTag: String,
    val onCollapsed: () -> Unit,
    val navigator: CoroutineScope,
) : (ComposeScope) -> Unit {
    override fun invoke(scope: ComposeScope) {
        scope.putValue(SheetKeys.Dismiss, SheetEntry(expandedTag, CallbackAction(1, onCollapsed)))
        if (sheetHolder.anchoredDraggableState.currentValue == SheetValue.PartiallyExpanded) {
            scope.putValue(SheetKeys.Expand, SheetEntry(partialTag, ExpandedStateAction(sheetHolder, navigator, sheetHolder)))
        } else if (sheetHolder.anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
            scope.putValue(SheetKeys.Collapse, SheetEntry(hiddenTag, SheetAction(sheetHolder, navigator, 0)))
        }
    }
}
