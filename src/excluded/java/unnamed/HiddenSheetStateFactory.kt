/*
 * Acts as a no-argument factory; each call builds a new ModalBottomSheetState that starts Hidden,
 * with the stored settings passed through unchanged.
 */
package unnamed

class HiddenSheetStateFactory(
    val density: Density,
    val confirmValueChange: (ModalBottomSheetValue) -> Boolean,
    val animationSpec: AnimationSpec<Float>,
    val skipHalfExpanded: Boolean,
) : () -> ModalBottomSheetState {
    override fun invoke(): ModalBottomSheetState {
        return ModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            density,
            confirmValueChange,
            animationSpec,
            skipHalfExpanded,
        )
    }
}
