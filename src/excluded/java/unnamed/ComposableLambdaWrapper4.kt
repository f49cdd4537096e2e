/*
 * Stores every argument of one BasicTextField call plus two flag words, so a Composer can later
 * repeat that call with the same values. Invoking it ignores its integer argument and forwards the
 * stored arguments, the given Composer and both flags after each passes through
 * refreshChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableLambdaWrapper4(
    val state: TextFieldState,
    val onStateChange: (TextFieldState) -> Unit,
    val modifier: Modifier,
    val interactionSource: InteractionSourceHolder,
    val colors: FieldColors,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val enabled: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val outputTransformation: Token,
    val textStyle: TextStyleSpec,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val decorator: Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit>,
    val changed1: Int,
    val changed2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The first flag word gets its lowest bit set before refreshing, so changed1 = 4 is passed
        // in as 5, while changed2 is refreshed as is.
        BasicTextField(
            state,
            onStateChange,
            modifier,
            interactionSource,
            colors,
            onTextLayout,
            keyboardOptions,
            keyboardActions,
            enabled,
            maxLines,
            minLines,
            outputTransformation,
            textStyle,
            readOnly,
            singleLine,
            decorator,
            p1,
            refreshChangedFlags(changed1 or 1),
            refreshChangedFlags(changed2)
        )
    }
}
