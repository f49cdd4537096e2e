/*
 * Builds a Material-styled text field and lays out the pieces around such a field.
 * TextFieldContent wraps BasicTextField: it merges the text color, adds a bottom indicator line
 * and error semantics, and hands the inner field to TextFieldDefaults.TextFieldDecorationBox.
 * DecoratorLayout tags optional icons, hint, label and input with layout ids so that
 * TextFieldMeasurePolicy can find and place each one. calculateHeight returns the pixel height
 * that fits the middle section, the icons and the minimum height of the constraints.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

const val LabelPadding = 20f
const val TextPadding = 10f
/**
 * In dp. calculateHeight multiplies it by density to get the pixel gap between the label and the
 * input.
 */
const val BorderWidth = 2f

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldContent(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean = false,
    textStyle: TextStyle,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape,
    colors: TextFieldColors,
) {
    // When the caller passes no source, one is remembered so that it survives recomposition. The
    // indicator line, the cursor and the decoration box then all observe the same focus and press
    // state.
    val interactionSourceToUse = interactionSource ?: remember { MutableInteractionSource() }
    // An unspecified style color falls back to the colors' text color
    val textColor = textStyle.color.takeOrElse { colors.textColor(enabled).value }
    // Merging with a style that sets only a color overrides the color and keeps every other
    // attribute of textStyle.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    // indicatorLine comes from the TextFieldDefaults scope. It picks the focused or unfocused
    // thickness from the interaction state and takes its color from colors, enabled and isError.
    val indicatorModifier = with(TextFieldDefaults) {
        modifier.indicatorLine(
            enabled,
            isError,
            interactionSourceToUse,
            colors,
            FocusedBorderThickness,
            UnfocusedBorderThickness,
        )
    }
    // The message is resolved before the semantics block, so the block only captures a plain
    // string.
    val errorMessage = getString(Strings.DefaultErrorMessage)
    // Accessibility services see an error, and its message, only while isError is true.
    val semanticsModifier = if (isError) {
        indicatorModifier.semantics { error(errorMessage) }
    } else {
        indicatorModifier
    }
    // defaultMinSize applies only when incoming constraints don't already demand a size. Larger
    // constraints still win.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = semanticsModifier.defaultMinSize(
            minWidth = TextFieldDefaults.MinWidth,
            minHeight = TextFieldDefaults.MinHeight,
        ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSourceToUse,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSourceToUse,
                isError = isError,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
            )
        },
    )
}

@Composable
fun DecoratorLayout(
    modifier: Modifier,
    textField: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    hint: @Composable ((Modifier) -> Unit)?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    hasTextFieldChrome: Boolean,
    scale: Float,
    borderWidth: PaddingValues,
) {
    // The policy object is rebuilt only when one of these three keys changes. Otherwise
    // recomposition reuses it.
    val measurePolicy = remember(hasTextFieldChrome, scale, borderWidth) {
        TextFieldMeasurePolicy(hasTextFieldChrome, scale, borderWidth)
    }
    // Read once so that the start and end of borderWidth resolve to the correct sides in
    // right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    Layout(
        content = {
            if (leading != null) {
                // The measure policy finds children by these string ids, so each id must match
                // exactly what the policy looks for.
                Box(
                    modifier = Modifier.layoutId("Leading").then(IconDefaultSizeModifier),
                    contentAlignment = Alignment.Center,
                ) {
                    leading()
                }
            }
            if (trailing != null) {
                Box(
                    modifier = Modifier.layoutId("Trailing").then(IconDefaultSizeModifier),
                    contentAlignment = Alignment.Center,
                ) {
                    trailing()
                }
            }
            val startPadding = borderWidth.calculateStartPadding(layoutDirection)
            val endPadding = borderWidth.calculateEndPadding(layoutDirection)
            // Icons already bring their own spacing, so the text padding shrinks next to them
            val padding = Modifier.padding(
                start = if (leading != null) {
                    (startPadding - HorizontalIconPadding).coerceAtLeast(0.dp)
                } else {
                    // Without an icon on this side, the full border padding stays. With one, the
                    // reduced value is clamped at 0 dp so it never goes negative.
                    startPadding
                },
                end = if (trailing != null) {
                    (endPadding - HorizontalIconPadding).coerceAtLeast(0.dp)
                } else {
                    endPadding
                },
            )
            if (hint != null) {
                // The hint gets the modifier instead of a wrapping Box. The caller must apply it,
                // or the id and padding never reach the layout.
                hint(Modifier.layoutId("Hint").then(padding))
            }
            if (label != null) {
                Box(Modifier.layoutId("Label").then(padding)) {
                    label()
                }
            }
            Box(
                modifier = Modifier.layoutId("TextField").then(padding),
                propagateMinConstraints = true,
            ) {
                // The Box passes its minimum constraints on, so the input is stretched to at least
                // the size the policy gives the box.
                textField()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

// Height of the field: the tallest of the middle section (label, input and paddings),
// the icons and the minimum height of the constraints.
fun calculateHeight(
    textFieldHeight: Int,
    hasLabel: Boolean,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    placeholderHeight: Int,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues,
): Int {
    // Top and bottom padding are dp values converted to pixels here. Rounding happens only at the
    // end.
    val labelSpacing = BorderWidth * density
    val topPadding = paddingValues.calculateTopPadding().value * density
    val bottomPadding = paddingValues.calculateBottomPadding().value * density
    // The input slot must fit whichever is taller, the text or the placeholder.
    val inputFieldHeight = max(textFieldHeight, placeholderHeight)
    // With a label, the top padding is dropped. Label height plus spacing takes its place, and
    // bottom padding is kept.
    val middleSectionHeight = if (hasLabel) {
        labelHeight + labelSpacing + inputFieldHeight + bottomPadding
    } else {
        topPadding + inputFieldHeight + bottomPadding
    }
    // Example with a label, density 2: label 40 px, spacing 4 px, input max(50, 60) = 60 px and
    // bottom padding 8 dp = 16 px give 120. The icons at 48 px and a minHeight of 56 px lose, so
    // the result is 120.
    return max(
        middleSectionHeight.roundToInt(),
        max(max(leadingHeight, trailingHeight), constraints.minHeight),
    )
}
