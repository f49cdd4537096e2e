package unnamed

// Waits: nothing calls it; BubbleState, ComposableContent, ContextMenuState, ChatMessageBubble, MenuItemsProvider and
// SystemSettingProbe's composable case are in no file (a chat bubble's context menu).

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun UserStateScreen(
    state: BubbleState,
    content: ComposableContent
) {
    // Remembered so the menu state and dismiss handler survive recomposition; the handler captures
    // menuState.
    val menuState = remember { ContextMenuState(0) }
    val onDismissRequest = remember { SystemSettingProbe(1, menuState) }
    ChatMessageBubble(menuState, onDismissRequest, MenuItemsProvider(state, 1, menuState), null, state.anchor(), content)
}
