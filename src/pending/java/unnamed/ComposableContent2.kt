/*
 * Builds a composable lambda that calls the caller's decoration box and hands it, as its inner
 * content, a call to InnerFieldContent with every editing parameter passed through unchanged. The
 * decoration box decides where the inner field is placed inside its own layout. The returned
 * lambda captures the parameters, so it always uses the values given when ComposableContent was
 * called.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content that passes the inner field content to [decorationBox].
 */
internal fun ComposableContent(
    decorationBox: @Composable (innerContent: @Composable () -> Unit) -> Unit,
    state: EditorState,
    textStyle: EditorTextStyle,
    minLines: Int,
    maxLines: Int,
    scrollerPosition: ScrollerPosition,
    value: EditorValue,
    transformation: ValueTransformation,
    cursorModifier: Modifier,
    drawModifier: Modifier,
    positionModifier: Modifier,
    magnifierModifier: Modifier,
    revealRequester: RevealRequester,
    selectionController: SelectionController,
    showHandles: Boolean,
    readOnly: Boolean,
    onTextLayout: (TextLayoutInfo) -> Unit,
    positionMapping: PositionMapping,
    density: ScreenDensity,
): @Composable () -> Unit = {
    decorationBox {
        // Arguments are positional, so their order must match InnerFieldContent's parameter list
        // exactly; swapping two of the four Modifier arguments would still compile but apply them
        // in the wrong roles.
        InnerFieldContent(
            state,
            textStyle,
            minLines,
            maxLines,
            scrollerPosition,
            value,
            transformation,
            cursorModifier,
            drawModifier,
            positionModifier,
            magnifierModifier,
            revealRequester,
            selectionController,
            showHandles,
            readOnly,
            onTextLayout,
            positionMapping,
            density
        )
    }
}
