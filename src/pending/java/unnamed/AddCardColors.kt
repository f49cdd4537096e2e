/*
 * Gives the add-card screen its text, border and dimmer colors, all read from AppTheme.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class AddCardColors : ColorProvider {

    /**
     * These are composable, so each color can be read only inside a composition.
     */
    @Composable override fun textColor(): Color = AppTheme.colors.base.text.primary
    @Composable override fun borderColor(): Color = AppTheme.colors.base.border.primary
    @Composable override fun dimmerColor(): Color = AppTheme.colors.translucent.dimmer.medium
}
