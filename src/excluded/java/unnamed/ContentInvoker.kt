/*
 * Stores every argument of a ContentLayouts.ContentLayout call and replays that call when invoked
 * with a Composer, so the same layout can be run again later with the captured values.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentInvoker(
    val modifier: Modifier,
    val leadingContent: (Composer, Int) -> Unit,
    val trailingContent: (Composer, Int) -> Unit,
    val enabled: Boolean,
    val colors: OutlineShape,
    val backgroundColor: ULong,
    val contentColor: ULong,
    val borderColor: ULong,
    val disabledColor: ULong,
    val shape: ComposableContent,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, ignored: Int) {
        // The Int passed to invoke is not used; the flags come from the captured changedFlags with
        // its lowest bit set, then go through CommonUtils2.updateChangedFlags.
        val changed = CommonUtils2.updateChangedFlags(changedFlags or 1)
        ContentLayouts.ContentLayout(
            modifier = modifier,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            enabled = enabled,
            colors = colors,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            borderColor = borderColor,
            disabledColor = disabledColor,
            shape = shape,
            composer = composer,
            changed = changed
        )
    }
}
