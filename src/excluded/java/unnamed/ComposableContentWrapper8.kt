package unnamed

import androidx.compose.runtime.Composable

/**
 * Invokes [content] with the wrapped state, which must be set by then.
 */
internal class ComposableContentWrapper8(
    val content: @Composable (ContentState) -> Unit,
    val sheetState: ContentState?
) {
    @Composable
    operator fun invoke() {
        // Throws NullPointerException if sheetState is still null when composed.
        content(sheetState!!)
    }
}
