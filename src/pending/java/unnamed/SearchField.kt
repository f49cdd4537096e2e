/*
 * Composable single-line search field. One interaction source, shared with BasicTextField,
 * supplies the focus state. That state drives a 200 ms border color animation and is passed to
 * FocusAwareContent. A tap anywhere in the outer box moves focus to the text field through a
 * remembered FocusRequester. A row lays out a leading icon, the field with a placeholder, and an
 * empty trailing box of the same size as the icon box.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixratia.wheely.R

@Composable
fun SearchField(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String,
    style: SearchFieldStyle = SearchFieldStyle.Default,
    icon: IconSpec?
) {
    // Given to BasicTextField below, so isFocused reflects that field's focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val focusRequester = remember { FocusRequester() }

    val backgroundColor = ColorPalette.lazyPalette.colors.background.primary
    val contentColor = ColorPalette.lazyPalette.colors.content.primary
    val hintColor = ColorPalette.lazyPalette.colors.content.tertiary
    val accentColor = ColorPalette.lazyPalette.colors.accent.primary
    val colors = FlightSearchColorSet(
        ColorPalette.lazyPalette.colors.background.secondary,
        backgroundColor,
        contentColor,
        hintColor,
        ColorPalette.lazyPalette.colors.content.secondary,
        ColorPalette.lazyPalette.colors.border.primary,
        ColorPalette.lazyPalette.colors.border.secondary,
        ColorPalette.lazyPalette.colors.border.negative,
        accentColor,
    )

    // Remembered without keys, so the style is built once per composition lifetime.
    val textStyle = remember {
        AppTextStyles.Regular.copy(fontWeight = FontWeight(350), letterSpacing = 0.54.sp)
    }

    // The initial value only seeds the state; it is overwritten on every composition below.
    var borderColor by remember { mutableStateOf(colors.borderColor(isFocused)) }
    val animatedBorderColor by animateColorAsState(
        targetValue = borderColor,
        animationSpec = tween(200),
        label = "borderColorAnimation",
    )
    // Updated on every composition, so the animation target follows the current focus.
    borderColor = colors.borderColor(isFocused)

    // Accent color for both the selection handles and the selection background.
    val selectionColors = TextSelectionColors(accentColor, accentColor)

    // Receives a lambda, so isFocused is read when the lambda is called rather than now.
    FocusAwareContent({ isFocused }, null, null, null)

    // Remembered so that clickable gets the same lambda on every composition.
    val onClick: () -> Unit = remember { { focusRequester.requestFocus() } }

    Box(modifier.clickable(onClick = onClick)) {
        // At least 56 dp tall, full width, with a 1 dp border in the animated color.
        Row(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .border(1.dp, animatedBorderColor, RectangleShape),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 24 by 32 dp, with 3 dp top and 5 dp bottom padding around a 24 dp icon.
            Box(Modifier.size(24.dp, 32.dp).padding(top = 3.dp, bottom = 5.dp)) {
                // A given vector resource gets no tint. Without an icon, the default drawable uses
                // the hint color up to two characters and the content color after that; for
                // example, "ab" gives the hint color and "abc" the content color.
                val (painter, tint) = when (icon) {
                    is IconSpec.VectorDrawableRes -> painterResource(icon.vectorDrawableRes) to null

                    null -> painterResource(R.drawable.ic_flight_m) to
                        if (text.length > 2) contentColor else hintColor
                }
                Icon(painter, tint, Modifier.size(24.dp, 24.dp))
            }

            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                // Text changes are passed straight to onTextChange, so the shown text changes only
                // when the caller passes new text.
                BasicTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    textStyle = textStyle.copy(color = contentColor),
                    singleLine = true,
                    interactionSource = interactionSource,
                    decorationBox = { innerTextField ->
                        Box {
                            // The placeholder sits under the inner field in the Box and appears
                            // only while text is empty.
                            if (text.isEmpty()) {
                                BasicText(placeholder, style = textStyle.copy(color = hintColor))
                            }
                            innerTextField()
                        }
                    },
                )
            }

            // Matches the icon box size, so the text field has equal space on both sides.
            Box(Modifier.size(24.dp, 32.dp).padding(top = 3.dp, bottom = 5.dp))
        }
    }
}
