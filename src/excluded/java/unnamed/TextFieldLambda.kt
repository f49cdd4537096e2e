/*
 * Holds every argument of one TextFieldImpl call, so that invoking it with a composer runs the
 * same call again with the same state, callbacks, styling, interaction source and decoration box.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restarts the text field composition with the arguments it was first called with.
 */
class TextFieldLambda(
    val state: TextFieldState,
    val onValueChange: (TextFieldState) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: VisualTransformation,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val interactionSource: PointerInputSource,
    val cursorBrush: Brush,
    val decorationBox: (((Composer, Int) -> Unit), Composer, Int) -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        // Both flag words go through updateChangedFlags; changedFlags first has its lowest bit set
        // by or 1, so a captured 4 becomes 5, while changedFlags1 is passed as it was captured.
        TextFieldImpl(
            state,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            minLines,
            visualTransformation,
            onTextLayout,
            interactionSource,
            cursorBrush,
            decorationBox,
            composer,
            CommonUtils2.updateChangedFlags(changedFlags or 1),
            CommonUtils2.updateChangedFlags(changedFlags1),
        )
    }
}
