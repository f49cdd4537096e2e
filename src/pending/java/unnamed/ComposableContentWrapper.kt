/*
 * Renders the wrapped preferences view's content inside ThemeWrapper's content block.
 */
package unnamed

import androidx.compose.runtime.Composable

class ComposableContentWrapper(val wrappedContent: PreferencesView) {

    @Composable
    fun Content() {
        ThemeWrapper.Content {
            wrappedContent.Content()
        }
    }
}
