/*
 * Builds a composable that draws content inside a Box with the given elevation. The content
 * receives the control's border stroke value and the current typography's text style.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun ElevatedContainer(
    elevation: Float,
    control: ControlColors,
    clipToShape: Boolean,
    content: @Composable () -> Unit
): @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier.withElevation(elevation)) {
        ProvideContentStyle(
            control.borderStroke(clipToShape).value,
            LocalTypography.current.textStyle,
            content = content
        )
    }
}
