/*
 * Composable lambda that works out padding for its content from window insets and passes the
 * result to content as a PaddingValuesSnapshot. Measured top or bottom items replace the matching
 * inset value. When inputs are unchanged and the composer is skipping, the group is skipped
 * instead.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class PaddedContentLayout(
    private val state: WindowInsets,
    private val density: LayoutMeasurer,
    private val topItems: ArrayList<*>,
    private val topIndex: Int,
    private val bottomItems: ArrayList<*>,
    private val bottomIndex: Int?,
    private val content: ComposableContent
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The value 2 in the low two bits of changed marks the parameters as unchanged. Only then,
        // and only if the composer allows skipping, is this recomposition skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val insetsPadding = InsetsPaddingValues(state, this.density)
            // A non-empty topItems uses the size that density measures for topIndex instead of the
            // top inset.
            val topPadding = if (this.topItems.isEmpty()) insetsPadding.calculateTopPadding() else this.density.measure(this.topIndex)
            // The bottom padding falls back to the inset whenever bottomItems is empty or
            // bottomIndex is null, so both must be set to override it.
            val bottomPadding = if (
                this.bottomItems.isNotEmpty()
                && this.bottomIndex != null
            ) this.density.measure(this.bottomIndex) else insetsPadding.calculateBottomPadding()
            // Start and end padding are resolved against density's layoutDirection rather than
            // fixed left and right sides.
            val startPadding = androidx.compose.foundation.layout.coM9.Z(insetsPadding, this.density.layoutDirection)
            val endPadding = androidx.compose.foundation.layout.coM9.Code(insetsPadding, this.density.layoutDirection)

            content.invoke(PaddingValuesSnapshot(startPadding, topPadding, endPadding, bottomPadding), composer, 0)
        }
    }
}
