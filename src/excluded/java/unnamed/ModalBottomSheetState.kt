/*
 * Holds a modal bottom sheet's state on top of an AnchoredDraggableState, which owns the current
 * value, drag thresholds, animation and value-change confirmation. The threshold lambdas convert
 * dp values to pixels with the given density each time they are read. Construction fails when half
 * expansion is skipped but the sheet starts HalfExpanded. Animations reuse the last drag velocity,
 * and hide targets Hidden.
 */
package unnamed

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class ModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    density: Density,
    confirmValueChange: (ModalBottomSheetValue) -> Boolean,
    val animationSpec: AnimationSpec<Float>,
    val skipHalfExpanded: Boolean,
) {
    internal val anchoredDraggableState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { with(density) { Dp(androidx.compose.material.cON.C).toPx() } },
        velocityThreshold = { with(density) { Dp(androidx.compose.material.cON.Code).toPx() } },
        animationSpec = animationSpec,
        confirmValueChange = confirmValueChange
    )

    init {
        require(!skipHalfExpanded || initialValue != ModalBottomSheetValue.HalfExpanded) {
            "The initial value must not be set to HalfExpanded if skipHalfExpanded is set to true."
        }
    }

    internal suspend fun animateTo(target: ModalBottomSheetValue) {
        anchoredDraggableState.animateTo(target, anchoredDraggableState.lastVelocity)
    }
    suspend fun hide() = animateTo(ModalBottomSheetValue.Hidden)
}
