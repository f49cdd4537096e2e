/*
 * Composable outlines and fills: an animated toggle whose border and background color follow
 * enabled, checked and pressed state, plus an outlined text field that hands all of its slots to
 * the shared TextFieldLayout.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.cON

object AnimatedToggleComposables {
    @Composable
    fun AnimatedToggle(
        enabled: Boolean,
        checked: Boolean,
        pointerInputSource: PointerInputSource,
        modifier: Modifier,
        colors: FieldColors,
        shape: OutlineShape,
        minWidth: Float,
        minHeight: Float,
    ) {
        // The toggle subscribes to presses from the given pointer source, so a press re-evaluates
        // the colors below.
        val isPressed = observePressedState(pointerInputSource).value
        // Border width and brush animate from the same state flags and minimum sizes.
        val borderState = animateOutline(enabled, checked, isPressed, colors, minWidth, minHeight)

        // Disabled takes precedence over checked, and checked over pressed. A pressed but checked
        // toggle therefore keeps the checked color.
        val targetColor = if (!enabled) {
            colors.disabledColor
        } else {
            if (checked) {
                colors.checkedColor
            } else {
                if (isPressed) colors.pressedColor else colors.defaultColor
            }
        }
        // The fill eases to a new target through tweenSpec(150) instead of switching at once.
        val borderAnimatedColor = targetColor.animateColor(tweenSpec(150))

        val borderColor = borderState.value
        val finalModifier = modifier.drawBorder(borderColor.width, borderColor.brush, shape)

        // Fills the shape behind the content with the animated color.
        EmptyBox(cON.Code(finalModifier, ShapeBackgroundDrawer(shape, 0, borderAnimatedColor::value)))
    }

    /**
     * Same toggle with an empty Modifier, for callers that pass no modifier.
     */
    @LegacyOverload
    @Composable
    fun AnimatedToggle(
        enabled: Boolean,
        checked: Boolean,
        pointerInputSource: PointerInputSource,
        colors: FieldColors,
        shape: OutlineShape,
        minWidth: Float,
        minHeight: Float,
    ) {
        AnimatedToggle(
            enabled = enabled,
            checked = checked,
            pointerInputSource = pointerInputSource,
            modifier = Modifier,
            colors = colors,
            shape = shape,
            minWidth = minWidth,
            minHeight = minHeight,
        )
    }

    @Composable
    fun OutlinedTextField(
        value: String,
        label: @Composable () -> Unit,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyleSpec,
        source: PointerInputSource,
        singleLine: Boolean,
        placeholder: @Composable () -> Unit,
        leadingIcon: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit,
        prefix: @Composable () -> Unit,
        suffix: (@Composable () -> Unit)? = null,
        supportingText: (@Composable () -> Unit)? = null,
        errorContent: (@Composable () -> Unit)? = null,
        colors: FieldColors,
        shape: FieldShape,
        container: @Composable () -> Unit,
    ) {
        // Only the outlined style is fixed here. The optional slots suffix, supportingText and
        // errorContent default to null.
        TextFieldLayout(TextFieldStyle.Outlined, value, label, textStyle, placeholder,
            leadingIcon, trailingIcon, prefix, suffix, supportingText, errorContent,
            readOnly, enabled, singleLine, source, shape, colors, container)
    }
}
