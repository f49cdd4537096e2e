/*
 * Draws a section card: a rectangular background chosen by params, fixed padding, and a column
 * that stacks the content and then the optional footer, 6 dp apart.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

// The card's styling is appended to [modifier]; [footer], when given, is placed below [content].
@Composable
fun SectionCard(
    content: @Composable () -> Unit,
    modifier: Modifier,
    params: ComposeParams,
    footer: (@Composable ColumnScope.() -> Unit)?,
) {
    // The background is applied before the padding, so it also fills the padded area: 24 dp at the
    // sides and bottom, 12 dp at the top.
    Box(
        modifier = modifier
            .background(
                color = when (params) {
                    // Primary takes the theme's primary surface colour, Secondary its primary
                    // background colour.
                    ComposeParams.Primary -> AppTheme.colors.surface.primary.color
                    ComposeParams.Secondary -> AppTheme.colors.background.primary.color
                },
                shape = RectangleShape,
            )
            .padding(
                start = 24.dp,
                top = 12.dp,
                end = 24.dp,
                bottom = 24.dp,
            ),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            content()
            // The footer runs as a ColumnScope extension, so it can use column-only modifiers.
            footer?.invoke(this)
        }
    }
}
