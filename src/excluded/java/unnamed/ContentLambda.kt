package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle

/**
 * Slot content that is drawn in a graphics layer set up from [host],
 * with [contentColor] and [textStyle] provided to [content].
 */
fun ContentLambda(
	host: LayerHost.State,
	contentColor: Color,
	textStyle: TextStyle,
	content: @Composable () -> Unit
): @Composable (Modifier) -> Unit = { modifier ->
	Box(modifier.graphicsLayer(remember(host) { LayerLambda(2, host) })) {
		// The layer above is rebuilt only when host changes. Content is then given contentColor
		// and textStyle.
		ProvideContentStyle(contentColor, textStyle, content)
	}
}
