/*
 * Draws a single-line text field with BasicTextField, taking every setting from constructor values
 * so that invoke only wires them together. The caller owns the text: the field shows value and
 * passes each edit to structure without storing it. Focus comes from the given FocusRequester, tag
 * switches editing on or off, and channel transforms how the text is displayed. While value is
 * empty, a hint string is drawn under the input.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Code
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation

internal class TextFieldContent(
  private val textStyle: TextStyle,
  private val color: Color,
  private val colors: FlightSearchColorSet,
  private val content: FocusRequester,
  private val value: String,
  private val structure: (String) -> Unit,
  private val tag: Boolean,
  private val channel: VisualTransformation,
  private val shape: MutableInteractionSource,
  private val buffer: String,
  private val cursorColor: Color
)  {
  @Composable
  operator fun invoke() {
      // The color argument replaces whatever colour textStyle carries.
      val style = textStyle.copy(color = color)
      val om = Modifier
        .Code(IntrinsicSize.Min)
        .focusRequester(content)
      // Characters capitalization only asks the keyboard for upper case; typed text is not
      // converted here.
      BasicTextField(
        value = value,
        onValueChange = { structure(it) },
        modifier = om,
        enabled = tag,
        readOnly = false,
        textStyle = style,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        keyboardActions = KeyboardActions.Default,
        singleLine = true,
        visualTransformation = channel,
        interactionSource = shape,
        cursorBrush = SolidColor(colors.cursor),
        // Shows the hint text while the field is empty
        decorationBox = { innerTextField ->
          Box {
            if (value.isEmpty()) {
              // The hint is drawn in cursorColor rather than the text colour.
              BasicText(text = buffer, style = textStyle.copy(color = cursorColor))
            }
            // The input is drawn after the hint, so it sits on top inside the Box.
            innerTextField()
          }
        },
      )
  }
}
