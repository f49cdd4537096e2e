/*
 * Runs as a deferred callback that looks up a child for the ref's index under the given node. If
 * none is found, it applies elevation on the old wrapper; otherwise it passes nearHit a new task
 * for that child, so the search repeats from there.
 */
package unnamed

import androidx.compose.ui.Modifier

class AnimateElevationTask(
    val oldWrapper: LayoutNodeWrapper,
    val view: Modifier.Node,
    val node: LayoutNodeWrapper.AnimatorRef,
    val position: Long,
    val result: TouchHitResult,
    val enabled: Boolean,
    val shapeChanged: Boolean,
    val clamped: Float
) : () -> Unit {
    override fun invoke() {
        val id = node.index()
        val newParent = LayoutChildFinder.find(view, id)
        if (newParent == null) {
            oldWrapper.applyElevation(node, position, result, enabled, shapeChanged)
        } else {
            result.nearHit(
                newParent,
                clamped,
                shapeChanged,
                AnimateElevationTask(oldWrapper, newParent, node, position, result, enabled, shapeChanged, clamped)
            )
        }
    }
}
