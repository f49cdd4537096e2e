/*
 * Stores the arguments of one MenuComponents.ScreenContent call so that Compose can run that call
 * again later, given only a composer and flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class ScreenContentLambda(
    val text: String,
    val enabled: Boolean,
    val state: ContextMenuColors,
    val modifier: Modifier,
    val content: Function3<Color2, Composer, Int, Unit>,
    val onClick: () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is ignored: the stored flags, with 1 OR-ed in, go through
        // updateChangedFlags instead.
        MenuComponents.ScreenContent(text, enabled, state, modifier, content, onClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
