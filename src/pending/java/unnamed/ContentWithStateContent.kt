/*
 * Passes its arguments unchanged to StateContent but under different parameter names; for example,
 * showTopBar is passed as checked and hasActiveOrder as color.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentWithStateContent(
    cursorProvider: CursorProvider, enabled: Boolean, closeOnDismiss: ContentStyle,
    showTopBar: Boolean, hasActiveOrder: Long, modifier: Modifier,
) {

    StateContent(
        state = cursorProvider,
        enabled = enabled,
        colors = closeOnDismiss,
        checked = showTopBar,
        color = hasActiveOrder,
        modifier = modifier
    )
}
