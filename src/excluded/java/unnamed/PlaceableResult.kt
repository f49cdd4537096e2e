/*
 * Pairs a measure result with its node; active only while the node's lookahead policy reports
 * attached.
 */
package unnamed

internal data class PlaceableResult(val result: MeasureResult, val placeable: LayoutNode) : Activatable {
	override val isActive: Boolean get() = placeable.getLookaheadPolicy().isAttached()
}
