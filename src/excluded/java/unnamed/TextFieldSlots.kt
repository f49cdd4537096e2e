/*
 * Wraps a text field's inner content in TextFieldDecorator.decorate, supplying the label, state
 * flags, colors, icon and affix slots, style and padding held in the constructor.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TextFieldSlots(
    val label: String,
    val enabled: Boolean,
    val selected: Boolean,
    val colors: ControlColors,
    val modifier: InputInteractions,
    val isError: Boolean,
    val leadingIcon: (Composer, Int) -> Unit,
    val trailingIcon: (Composer, Int) -> Unit,
    val prefix: (Composer, Int) -> Unit,
    val suffix: (Composer, Int) -> Unit,
    val textStyle: FieldTextStyle,
    val contentPadding: FieldPadding,
) : Lambda<Unit>(3), Function3<(Composer, Int) -> Unit, Composer, Int, Unit> {
    public override operator fun invoke(innerField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        // Change flags: mark whether the inner field changed, then skip when nothing did
        val flags = if ((changed and 6) == 0) changed or (if (composer.e(innerField)) 4 else 2) else changed
        // Masking with 0x13 and comparing with 18 requires bits 0x10 and 0x2 set and 0x1 clear.
        // For example, flags of 0x12 pass, and composer.q() then runs in place of decorate when
        // composer.m() is true.
        if ((flags and 0x13) == 18 && composer.m()) {
            composer.q()
        } else {
            // (flags shl 3) and 0x70 moves flag bits 1 to 3 up to bits 4 to 6, so flags of 2
            // become 16.
            TextFieldDecorator.decorate(
                label, innerField, enabled, selected, colors, modifier, isError,
                leadingIcon, trailingIcon, prefix, suffix, textStyle, contentPadding,
                null, composer, (flags shl 3) and 0x70, 24576
            )
        }
    }
}
