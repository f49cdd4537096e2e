/*
 * Renders the text in the base style inside an AnimatedVisibilityScope. An explicit color's hex
 * overrides the cell colors' text color.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedTextContent2(
    val text: TextSpec,
    val color: Color2?,
    val colors: MediumCellColors
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Text(
            text = text,
            style = TextStyles.base.copy(
                color = color?.hex ?: colors.textColor
            )
        )
    }
}
