/*
 * Stores the bubble's arguments. When invoked as a composable it renders ChatMessageBubble with
 * them, passing onDone as the dismiss callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CoreTextFieldLambda(
    private val state: ContextMenuState,
    private val onDone: () -> Unit,
    private val modifier: Modifier,
    private val style: ChatBubbleStyle
) {
    @Composable
    operator fun invoke() {
        ChatMessageBubble(
            data = state,
            onDismiss = onDone,
            modifier = modifier,
            style = style
        )
    }
}
