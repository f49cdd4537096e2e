package unnamed

import androidx.compose.runtime.Composable

class ComposableWrapper2(
    val content: (@Composable () -> Unit)?,
    val fallback: ComposableLambdaHolder
) {
    @Composable operator fun invoke() {
        // Null content is skipped, but fallback always runs after it.
        content?.invoke()
        fallback()
    }
}
