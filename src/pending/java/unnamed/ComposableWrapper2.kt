/*
 * Composes the optional content when it is present, then always composes the fallback after it.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composable

class ComposableWrapper2(
    val content: (@Composable () -> Unit)?,
    val fallback: ComposableLambda
) {
    @Composable operator fun invoke() {
        content?.invoke()
        fallback()
    }
}
