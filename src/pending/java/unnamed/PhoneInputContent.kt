/*
 * Draws a full-width phone number field at least 48 dp tall. Its text colour comes from
 * backgroundColor and its caret brush from the style's caret colour. Input is shown through a
 * PhoneNumberFilter, and the placeholder decoration is a remembered composable lambda. All of this
 * goes into InputTextField, with the caller's text, change handler, enabled flag, transform and
 * colours.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.cON

class PhoneInputContent(
    val backgroundColor: Color,
    val style: InputFieldStyle,
    val country: cON?,
    val hint: String,
    val text: String,
    val onValueChanged: (String) -> Unit,
    val isEnable: Boolean,
    val transform: InputTransform,
    val colors: InputFieldColors,
    val placeholder: String,
    val placeholderColor: Color,
) {

    @Composable
    fun Content() {
        val defaultTextFieldHeight = 48.dp
        val modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = defaultTextFieldHeight)
        val textStyle = TextStyles.regular.copy(color = backgroundColor)
        val strSingleLineOptions = KeyboardConfig(keyboardType = 3)
        val color = style.caretColor
        val paintDrawable = SolidColor(value = color)
        // The filter is rebuilt only when country or hint change. Otherwise recompositions reuse
        // the same instance.
        val filter = remember(country, hint) {
            PhoneNumberFilter(country, hint)
        }
        // The holder stays in the current slot across recompositions. A new TextFieldPlaceholder
        // with the latest text, placeholder and colour is passed to it each time.
        val slot = ComposeLambdaHelper.rememberComposableLambdaNoKey(
            -1929280112,
            TextFieldPlaceholder(text, placeholder, placeholderColor),
            currentComposer,
        )
        // Arguments after modifier are positional up to the first named one, so their order must
        // match InputTextField's parameters.
        InputTextField(
            text,
            onValueChanged,
            modifier,
            isEnable,
            false,
            textStyle,
            strSingleLineOptions,
            transform,
            true,
            visualTransformation = filter,
            colors = colors,
            cursorBrush = paintDrawable,
            decorationBox = slot,
        )
    }
}
