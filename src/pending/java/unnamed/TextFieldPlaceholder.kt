/*
 * Decoration for a basic text field that pads the field and aligns it to the vertical center at
 * the start. While the current text is empty, it shows a single-line placeholder in the given
 * color behind the field.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TextFieldPlaceholder(
    private val text: String,
    private val placeholder: String,
    private val color: Color,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            Modifier.padding(start = 8.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The text is the value given at construction, so the placeholder reflects a new value
            // only when a new instance is created.
            if (text.isEmpty()) {
                BasicText(
                    placeholder,
                    style = AppTypography.placeholder,
                    maxLines = 1,
                    color = { color },
                )
            }
            // Called after the placeholder so the field is laid on top of it within the Box.
            innerTextField()
        }
    }
}
