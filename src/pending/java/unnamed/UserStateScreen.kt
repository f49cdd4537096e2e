package unnamed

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
