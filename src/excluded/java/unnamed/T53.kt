package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Modifier factory that pads content by the insets of the current [InsetsHolder],
 * rebuilding the padding modifier only when the holder changes.
 */
val insetsPadding: @Composable Modifier.() -> Modifier = {
    val holder = InsetsHolder.current()
    remember(holder) { InsetsPaddingModifier(holder.insets) }
}
