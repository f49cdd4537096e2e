/*
 * Holds every argument of one TextFieldDecorator2.TextFieldContent call, plus the two change-flag
 * words that came with it, so the call can be replayed later with only a Composer. The text,
 * change callback, modifier, styling, slot lambdas, keyboard settings, line limits, interaction
 * source, shape and colours are all captured at construction. Each is passed to the parameter of
 * the same name. Only the flag words are recomputed on each call.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TextFieldWrapperLambda(
    private val text: String,
    private val onValueChange: OneArgFunction<String, Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyleSpec?,
    private val label: TwoArgFunction<Composer, Int, Unit>?,
    private val placeholder: TwoArgFunction<Composer, Int, Unit>?,
    private val leadingIcon: TwoArgFunction<Composer, Int, Unit>?,
    private val trailingIcon: TwoArgFunction<Composer, Int, Unit>?,
    private val singleLine: Boolean,
    private val visualTransformation: TextTransformation?,
    private val keyboardOptions: KeyboardSettings,
    private val keyboardActions: KeyboardActionHandlers?,
    private val isError: Boolean,
    private val minLines: Int,
    private val maxLines: Int,
    private val interactionSource: PointerInputSource,
    private val shape: OutlineShape,
    private val colors: ControlColors?,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The flag words come from the captured changed and changed1, not from the invoke
        // argument. The first one has its lowest bit set with or 1 before both pass through
        // CommonUtils2.updateChangedFlags.
        val i = CommonUtils2.updateChangedFlags(this.changed or 1)
        val i1 = CommonUtils2.updateChangedFlags(value = changed1)
        // maxLines is copied into a local and passed on unchanged.
        val s: Int = this.maxLines
        TextFieldDecorator2.TextFieldContent(
            text = text,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            isError = isError,
            minLines = minLines,
            maxLines = s,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
            composer = composer,
            `$changed` = i,
            `$changed1` = i1
        )
    }
}
