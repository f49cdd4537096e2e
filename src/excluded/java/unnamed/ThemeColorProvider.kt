package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Provides a fixed theme color and the content alpha matching its luminance.
 */
object ThemeColorProvider : ThemeValueProvider {

    override val current: Color
        @Composable
        get() {
            val color = ThemeColors.Content
            // the luminance is evaluated but not used for the color itself
            color.luminance()
            return color
        }

    /**
     * Light for content luminance above 0.5 and Dark otherwise. A luminance of exactly 0.5 gives
     * Dark.
     */
    @Composable
    override fun contentAlpha(): ContentAlpha =
        if (ThemeColors.Content.luminance() > 0.5) ContentAlphas.Light else ContentAlphas.Dark
}
