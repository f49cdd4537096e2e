/*
 * Renders a content block as a Compose function of composer and change flags. Each call either
 * skips the group or builds a nested content lambda from trailingBlock and interactionSource. It
 * then looks up the theme's primary color and hands it, with every stored field, to
 * ContentBlockRenderer.render. All configuration is fixed at construction in public fields, so one
 * instance always renders the same block.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ContentBlockLambda(
    @JvmField val leadingContent: Function2<Composer, Int, Unit>?,
    @JvmField val trailingContent: Function2<Composer, Int, Unit>?,
    @JvmField val label: Function2<Composer, Int, Unit>?,
    @JvmField val shape: OutlineShape,
    @JvmField val containerColor: Long,
    @JvmField val borderWidth: Float,
    @JvmField val contentColor: Long,
    @JvmField val disabledColor: Long,
    @JvmField val disabledContentColor: Long,
    @JvmField val trailingBlock: Function2<Composer, Int, Unit>?,
    @JvmField val interactionSource: ComposableLambda?,
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {
    override fun invoke(p1: Composer, p2: Int) {
        // When the low two bits of the change flags equal 2 and the composer allows skipping, the
        // inputs are unchanged, so the whole group is skipped and nothing is re-rendered.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        val content = ComposeLambdaHelper.rememberComposableLambdaNoKey(
            1163543932,
            ComposeLambdaWrapper3(trailingBlock, interactionSource, 0),
            p1,
        )
        @Suppress("UNUSED_VARIABLE")
        val defaults = MaterialDefaults.ButtonColors
        // Resolved through the composer on every call, so a theme change reaches the renderer
        // without rebuilding this object.
        val primaryColor = ThemeColors.colorOf(ColorRole.Primary, p1)
        ContentBlockRenderer.render(
            content,
            null,
            leadingContent,
            trailingContent,
            label,
            shape,
            containerColor,
            borderWidth,
            primaryColor,
            contentColor,
            disabledColor,
            disabledContentColor,
            p1,
            6,
            0,
        )
    }
}
