/*
 * Runs as a no-argument callback that reads the sheet's current value. If the sheet is Expanded
 * and a PartiallyExpanded anchor exists, it launches two coroutines on scope, one built from
 * animatable and one from sheetState. Otherwise it launches a coroutine from sheetState and passes
 * ErrorCallback6, wrapping onDismiss, as that job's completion handler.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExpandSheetAction(
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val currentSheetValue = sheetState.draggableState.currentValueState.value
        // Both conditions must hold; an Expanded sheet with no partial anchor takes the else
        // branch.
        if (currentSheetValue == SheetValue.Expanded &&
            sheetState.draggableState.anchors().hasAnchorFor(SheetValue.PartiallyExpanded)
        ) {
            scope.launch(block = ModalBottomSheetAnimateContinuation(animatable, null))
            scope.launch(block = ModalBottomSheetLambda(sheetState, null))
        } else {
            scope.launch(block = ModalSheetAwaiter(sheetState, null)).invokeOnCompletion(ErrorCallback6(onDismiss))
        }
    }
}
