/*
 * Holds every argument of one host.OutlinedTextField call, plus the two change-flag words that
 * came with it, so the call can be replayed later with only a Composer. It is a two-argument
 * Lambda and also a TwoArgFunction. Its only behaviour is invoke, which passes each stored field
 * unchanged to the parameter of the same name.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentWrapperLambda(
    private val host: AnimatedToggleComposables,
    private val label: String?,
    private val content: TwoArgFunction<Composer, Int, Unit>?,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val colors: TextTransformation,
    private val interactionSource: PointerInputSource,
    private val checked: Boolean,
    private val leadingIcon: TwoArgFunction<Composer, Int, Unit>?,
    private val trailingIcon: TwoArgFunction<Composer, Int, Unit>?,
    private val prefix: TwoArgFunction<Composer, Int, Unit>?,
    private val suffix: TwoArgFunction<Composer, Int, Unit>?,
    private val supportingText: TwoArgFunction<Composer, Int, Unit>?,
    private val placeholder: TwoArgFunction<Composer, Int, Unit>?,
    private val counter: TwoArgFunction<Composer, Int, Unit>?,
    private val shape: TextFieldShape,
    private val textStyle: TextFieldStyle,
    private val helper: TwoArgFunction<Composer, Int, Unit>?,
    private val changed: Int,
    private val changed1: Int,
) : Lambda<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Both flag words come from the values captured at construction, not from the invoke
        // parameter of the same name. The first one has its lowest bit set with or 1 before both
        // pass through CommonUtils2.updateChangedFlags.
        val i = CommonUtils2.updateChangedFlags(value = this.changed or 1)
        val i1 = CommonUtils2.updateChangedFlags(changed1)
        host.OutlinedTextField(
            label = label,
            content = content,
            enabled = enabled,
            selected = selected,
            colors = colors,
            interactionSource = interactionSource,
            checked = checked,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingText,
            placeholder = placeholder,
            counter = counter,
            shape = shape,
            textStyle = textStyle,
            helper = helper,
            composer = composer,
            `$changed` = i,
            `$changed1` = i1
        )
    }
}
