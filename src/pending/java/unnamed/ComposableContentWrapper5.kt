/*
 * A composable function object that, when invoked, passes its stored content to
 * ComposableHost.Content.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableContentWrapper5(private val content: ComposableContent) :
    @Composable
    () -> Unit {
    @Composable
    override operator fun invoke() {
        ComposableHost.Content(content)
    }
}
