/*
 * Adapts a PreferencesView into a composable no-argument lambda that renders its Content when
 * invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class ComposableContent4(private val screen: PreferencesView) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        screen.Content()
    }
}
