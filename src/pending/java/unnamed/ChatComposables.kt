/*
 * Shows a context menu over chat content. ChatMessageWithContent wraps the content in a Box and
 * can add a gesture handler tied to the ContextMenuState. It then composes ChatMessageBubble,
 * which renders Menu only while the status is Open, anchored at that status's offset.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ChatMessageBubble(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    style: MenuStyle
) {
    val uiState = state.status.value
    if (uiState !is ContextMenuState.Status2.Open) return

    // Keyed on the status, so the provider is rebuilt only when a new Open status arrives.
    val positionProvider = remember(uiState) {
        OffsetPositionProvider(uiState.offset.toIntOffset())
    }

    Menu(
        positionProvider = positionProvider,
        onDismiss = onDismiss,
        modifier = modifier,
        style = style
    )
}

@Composable
fun ChatMessageWithContent(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    style: MenuStyle,
    modifier: Modifier = Modifier,
    gesturesEnabled: Boolean,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.then(
            if (gesturesEnabled) {
                // The state is part of the key, so a new state restarts the gesture coroutine.
                Modifier.pointerInput(ContextMenuGestureKey, state, ContextMenuGesturesCoroutine(state))
            } else {
                Modifier
            }
        ),
        propagateMinConstraints = true
    ) {
        // Drawn before the bubble so the menu sits above the content.
        content()

        ChatMessageBubble(
            state = state,
            onDismiss = onDismiss,
            style = style
        )
    }
}
