/*
 * Composable lambda that renders ViewTransitions.Content with the captured state, modifier and
 * content.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ViewTransitionFactory(
    val state: TransitionHost,
    val modifier: Modifier,
    val content: (TransitionScope, Composer, Int) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit
{
    override operator fun invoke(composer: Composer, unused: Int) {
        // Sets the lowest bit of the captured changed flags; the passed int is not used.
        val flags = ChangedFlags.update(changed or 1)
        ViewTransitions.Content(state, modifier, content, composer, flags)
    }
}
