/*
 * Renders PaddedColumnContent with state, padding and content inside a scale provider, whose
 * factor is chosen from the theme and the current content color.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class StyledBox(
    private val state: BoxState,
    private val padding: Paddings,
    private val content: @Composable BoxContentState.() -> Unit
) {

    /**
     * Provides a scale chosen from the gray level of the current content color to the content.
     */
    @Composable
    operator fun invoke() {
        val scale = ScaleDefaults.defaultScale
        val isLight = LocalThemeColors.current.isLight
        val foreground = LocalContentColor.current
        // On a light theme a gray level of 0.8 counts as high emphasis and gets 0.74; on a dark
        // theme the same level gets 0.6.
        val hasHighForegroundEmphasis =
            if (isLight) foreground.foregroundGrayLevel() > 0.5
            else foreground.foregroundGrayLevel() < 0.5

        val scaleFactor = if (hasHighForegroundEmphasis) 0.74f else 0.6f
        ProvideValue(scale.provideScale(scaleFactor)) {
            PaddedColumnContent(
                state, padding, content
            )
        }
    }
}
