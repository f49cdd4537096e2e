/*
 * Builds composable content for an animated visibility scope. The content draws the given
 * annotated text centered in caption typography, colored with the cell style's textColor, with 2dp
 * of bottom padding. Each call returns a new lambda that captures style and text.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

fun animatedCellSubtitle(
    style: MediumCellColors,
    text: AnnotatedString
): @Composable AnimatedVisibilityScope.() -> Unit = {
    BasicText(
        text = text,
        modifier = Modifier.padding(bottom = 2.dp),
        style = AppTypography.caption.copy(color = style.textColor, textAlign = TextAlign.Center)
    )
}
