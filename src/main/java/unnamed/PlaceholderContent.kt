/*
 * Returns a decoration-box lambda whose captured value decides whether the placeholder shows, so a
 * new lambda is needed when the value changes.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Decoration box that shows a single-line placeholder under the inner text field while the value is empty
internal fun placeholderContent(
    value: String,
    placeholder: String,
    textStyle: TextStyle,
    color: Color,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(
        modifier = Modifier
            .padding(12.dp)
            .heightIn(min = 32.dp)
            .widthIn(min = 32.dp)
    ) {
        // The placeholder is emitted before innerTextField, so the Box draws the field's content
        // over it.
        if (value.isEmpty()) {
            BasicText(
                text = placeholder,
                style = textStyle.copy(color = color),
                maxLines = 1
            )
        }
        // innerTextField runs on every path, empty or not, because the text field needs it invoked
        // exactly once.
        innerTextField()
    }
}
