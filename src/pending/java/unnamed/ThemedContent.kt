/*
 * Runs the given composable content with the theme colors, no indication effect and the colors'
 * medium dimmer value provided as composition locals.
 */
package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

internal class ThemedContent(
    private val uiState: Colors,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() = CompositionLocalProvider(
        ThemeHolder.providerType provides uiState,
        LocalIndication provides NoIndication,
        StateFactory.localColor provides uiState.base.dimmer.medium,
        content = content
    )
}
