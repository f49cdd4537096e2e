/*
 * Pairs the standard theme tokens and spec with a composable entry point. Content applies the
 * default host setup, then renders the content in a HostSurface with the default HostValues
 * provided through LocalCompositionContext, which current reads back.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

object ComposableHost {

    val tokens = ThemeTokens.Standard

    val spec = ThemeSpec.Standard

    val current: HostValues
        @ReadOnlyComposable
        @Composable
        get() = LocalCompositionContext.current

    @Composable
    infix fun Content(content: ComposableLambda) {
        val values = HostValues.Default
        HostSetup.Default.Apply()
        HostSurface {
            CompositionLocalProvider(
                LocalCompositionContext provides values,
                content = content,
            )
        }
    }

}
