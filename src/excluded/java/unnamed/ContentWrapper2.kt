/*
 * Holds menu arguments as a composable lambda; invoking it passes them with the current composer
 * to MenuComponents.Group.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentWrapper2(
    val state: MenuState,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val config: MenuConfig,
    val theme: MenuTheme,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 of the stored changed value is set; the changedFlags argument is not read.
        val flags = ChangedFlags.update(changed or 1)
        MenuComponents.Group(state, onClick, modifier, config, theme, composer, flags)
    }
}
