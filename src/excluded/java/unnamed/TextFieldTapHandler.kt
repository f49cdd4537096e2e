/*
 * Handles a tap on a text field. If the field is unfocused it calls the focus requester; if
 * focused without showKeyboard it calls the keyboard controller. Then, if the field is focused and
 * selection is allowed, it either moves the selection to the tapped character or, in Selection
 * mode, starts the drag handler at the tap.
 */
package unnamed

class TextFieldTapHandler(
    private val state: Presenter,
    private val focusRequester: YB0,
    private val showKeyboard: Boolean,
    private val allowSelection: Boolean,
    private val dragState: SelectionDragHandler,
    private val offsetMapping: KB1
) : (PackedOffset) -> Unit {

    override fun invoke(tapOffset: PackedOffset) {
        val offset = tapOffset.packedValue
        if (!state.isFocused) {
            focusRequester.Code()
        } else if (!showKeyboard) {
            state.softwareKeyboardController?.C()
        }

        if (state.isFocused && allowSelection) {
            if (state.inputMode != gJ0.Selection) {
                val layoutResult = state.layoutResult
                // With no layout result yet, the tap leaves the selection unchanged.
                layoutResult?.let {
                    // The layout gives an offset in the displayed text, and the selection must be
                    // set in the original text's indices, so it is mapped back first.
                    val originalOffset = offsetMapping.transformedToOriginal(it.getOffsetForPosition(offset, true))
                    state.onValueChange(
                        state.editBuffer.value.copy(
                            selection = I91.c(originalOffset, originalOffset)
                        )
                    )
                    // Switch to the cursor handle once the field holds text
                    if (state.textSource.text.text.isNotEmpty()) {
                        state.mode.value = gJ0.Cursor
                    }
                }
            } else {
                dragState.start(PackedOffset(offset))
            }
        }
    }
}
