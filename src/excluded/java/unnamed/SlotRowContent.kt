/*
 * Lays out one row of a bar: an optional leading slot, a title that takes all leftover width, then
 * trailing actions. The content alpha for the leading and action slots depends on the current
 * content color's luminance compared with 0.5, read against the theme's light flag.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun RowScope.SlotRowContent(
    leading: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    val contentColor = LocalContentColor.current
    val isLight: Boolean = MaterialTheme.colors.isLight
    // In a light theme, a content color with luminance 0.8 sets the flag, giving leading alpha 1.0
    // and action alpha 0.74, while luminance 0.3 gives 0.87 and 0.6.
    val highContrast = if (isLight) {
        contentColor.luminance() > 0.5f
    } else {
        contentColor.luminance() < 0.5f
    }
    if (leading == null) {
        Spacer(ComposeDefaults.leadingSpacerModifier)
    } else {
        Row(ComposeDefaults.leadingRowModifier, verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(
                LocalContentAlpha provides if (highContrast) 1.0f else 0.87f,
                content = leading
            )
        }
    }
    Row(
        modifier = Modifier.weight(1f, fill = true),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProvideTextStyle(MaterialTheme.typography.titleStyle) {
            title()
        }
    }
    CompositionLocalProvider(
        LocalContentAlpha provides if (highContrast) 0.74f else 0.6f
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, content = actions)
    }
}
