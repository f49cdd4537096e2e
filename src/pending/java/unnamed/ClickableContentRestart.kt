/*
 * Holds the arguments of one ClickableContent.Content call so the composition can run it again
 * with a fresh composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Calls [ClickableContent.Content] again with the captured arguments when its scope restarts. */
class ClickableContentRestart(
        val onClick: () -> Unit,
        val modifier: Modifier,
        val style: ContentStyle,
        val supportingContent: SupportingContent,
        val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the captured flags before passing them through
        // RecomposeFlags.updateChangedFlags.
        val flags = RecomposeFlags.updateChangedFlags(changed or 1)
        ClickableContent.Content(onClick, modifier, style, supportingContent, composer, flags)
    }
}
