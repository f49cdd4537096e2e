/*
 * Computes four padding values and passes them to content. The top comes from
 * insetsPaddingValues.L() only when leadingItems is empty, and is 0 otherwise. The bottom is
 * spacing converted by density.toDp when trailingItems is nonempty and spacing is set, else
 * insetsPaddingValues.C().
 */
package unnamed

import androidx.compose.foundation.layout.coM9
import androidx.compose.runtime.Composable

internal class ItemSpacingContent(
    private val layoutState: LayoutState,
    private val density: LayoutMeasurer,
    private val leadingItems: ArrayList<*>,
    private val trailingItems: ArrayList<*>,
    private val spacing: Int?,
    private val content: @Composable (Paddings) -> Unit
) {

    @Composable
    operator fun invoke() {
        val insetsPaddingValues = InsetsPaddingValues(layoutState, density)

        val paddingTop = if (leadingItems.isEmpty()) {
            insetsPaddingValues.L()
        } else {
            0f
        }
        val paddingBottom = if (trailingItems.isNotEmpty() && spacing != null) {
            density.toDp(spacing)
        } else {
            insetsPaddingValues.C()
        }
        // The two side values come from coM9 using the current layout direction.
        val paddings = Paddings(
            coM9.Z(insetsPaddingValues, density.layoutDirection),
            paddingTop,
            coM9.Code(insetsPaddingValues, density.layoutDirection),
            paddingBottom
        )
        content(paddings)
    }
}
