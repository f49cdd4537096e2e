/*
 * Captures the arguments of a drag-handle call and replays them when invoked as a composable
 * lambda. It ignores the incoming changed argument and instead passes the stored flags, with bit 1
 * set, through updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposableContentLambda2(
    val content: BottomSheetDragHandle,
    val modifier: Modifier,
    val startPadding: Float,
    val endPadding: Float,
    val shape: OutlineShape,
    val color: Long,
    val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.DragHandle(modifier, startPadding, endPadding, shape, color, composer, updateChangedFlags(changedFlags or 1))
    }
}
