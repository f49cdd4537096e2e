/*
 * Composable body that passes the stored content, modifier, enabled flag, colors, style and
 * interaction source, together with the composer, on to yT0.Code.
 */
package unnamed

import androidx.compose.runtime.Composer

public class MapPinLayoutContent(
    private val content: () -> Unit,
    private val modifier: androidx.compose.ui.cOm6,
    private val enabled: Boolean,
    private val colors: SpanStyleAttributes,
    private val style: PointerInputSource,
    private val interactionSource: PowerConnectionManager,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored changed mask gets its lowest bit set before it goes through
        // updateChangedFlags; the Int passed to invoke is not used, and defaults passes through
        // unchanged.
        yT0.Code(
            content,
            modifier,
            enabled,
            colors,
            style,
            interactionSource,
            composer,
            LayoutHelpers.updateChangedFlags(changed or 1),
            defaults
        )
    }
}
