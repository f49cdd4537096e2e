/*
 * Shows the text centered in the regular body style inside an animated-visibility scope, with its
 * color taken from state. The text is uppercased only when textCase is Uppercase.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

class AnimatedVisibilityContent6(val textCase: TextCase, val style: AnnotatedString, val state: Transition) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val text = if(textCase == TextCase.Uppercase) style.uppercase() else style
        BasicText(text, style = AppTypography.Body.regular.copy(color = state.color, textAlign = TextAlign.Center))
    }
}
