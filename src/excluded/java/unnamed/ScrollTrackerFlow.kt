/*
 * Scrolls the callback's semantics node by a vertical delta through its scroll-by-offset action
 * and returns the vertical amount consumed, negating both ways when the node's scroll axis range
 * is reversed.
 */
package unnamed

public class ScrollTrackerFlow(
    private val callback: ComposeScrollCaptureCallback
) : suspend (Float) -> Float {
    override suspend fun invoke(delta: Float): Float {
        // checkNotNull throws IllegalStateException when the node has no such action.
        val scrollBy = checkNotNull(SemanticsConfigs.getOrNull(callback.node.config, SemanticsActionKeys.scrollByOffset))
        val zoom = callback.node.config.get(StateRecordKey.scrollAxisRange).reverseScrolling
        val consumed = scrollBy(PointOffset(Geometry.offset(0.0F, if (zoom) -delta else delta)))
        return if (zoom) -consumed.y else consumed.y
    }
}
