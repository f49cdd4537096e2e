/*
 * Places the text at the left edge at textY and the action at (actionX, actionY), using the
 * offsets ActionTextMeasurePolicy computed.
 */
package unnamed

class ActionTextPlacement(
    @JvmField val text: Placeable2,
    @JvmField val textY: Int,
    @JvmField val action: Placeable2,
    @JvmField val actionX: Int,
    @JvmField val actionY: Int,
) : (Placeable2.ActionTextPlacementScope) -> Unit {

    override fun invoke(scope: Placeable2.ActionTextPlacementScope) {
        Placeable2.ActionTextPlacementScope.place(scope, text, 0, textY)
        Placeable2.ActionTextPlacementScope.place(scope, action, actionX, actionY)
    }
}
