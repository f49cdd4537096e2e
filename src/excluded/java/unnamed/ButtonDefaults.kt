/*
 * Supplies default sizes, padding, colors and container drawing for a filled button decoration.
 * colors() builds the full default ButtonColors from LocalColorScheme once, keeps it on the
 * scheme, and then copies it with the caller's colors. drawContainer() picks a container color
 * from the enabled, pressed and focus state, animates it, and draws the background and indicator
 * through modifiers. ButtonBackground and _buttonWithContent pass the constants declared here into
 * drawContainer and ButtonTokens.DecorationBox.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.cON
import androidx.compose.ui.lPt7

object ButtonDefaults {
    val MinHeight = 56.0f
    val MaxWidth = 280.0f
    /**
     * StrokeWidth and ElevationOffset are the border width and elevation that ButtonBackground and
     * the default container of _buttonWithContent pass to drawContainer.
     */
    val StrokeWidth = 1.0f
    val ElevationOffset = 2.0f

    /**
     * The horizontal token goes in the first and third slots and the vertical token in the second,
     * and the last slot is a fixed 0f. A new PaddingValuesImpl is made on each call.
     */
    fun contentPadding(): PaddingValuesImpl {
        return PaddingValuesImpl(
            ButtonTokens.HorizontalPadding,
            ButtonTokens.VerticalPadding,
            ButtonTokens.HorizontalPadding,
            0f
        )
    }

    /**
     * Must run in composition because it reads LocalColorScheme and LocalTextSelectionColors. The
     * two container and two indicator parameters have no defaults and must be passed. Text,
     * cursor, placeholder, disabled-indicator and error-indicator colors default to
     * Color.Unspecified.
     */
    @Composable
    fun colors(
        focusedTextColor: Color = Color.Unspecified,
        unfocusedTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color,
        unfocusedContainerColor: Color,
        cursorColor: Color = Color.Unspecified,
        errorCursorColor: Color = Color.Unspecified,
        focusedIndicatorColor: Color,
        unfocusedIndicatorColor: Color,
        disabledIndicatorColor: Color = Color.Unspecified,
        errorIndicatorColor: Color = Color.Unspecified,
        focusedPlaceholderColor: Color = Color.Unspecified,
        unfocusedPlaceholderColor: Color = Color.Unspecified
    ): ButtonColors {
        val unspecified = Color.Unspecified
        val scheme = LocalColorScheme.current
        // The full default set is built once per color scheme and kept on it
        var defaults = scheme.cachedButtonColors
        // A null field means this scheme object has not built its set yet. The text selection
        // colors are read from the composition only in this branch, so the stored set keeps the
        // ones current on that first call.
        if (defaults == null) {
            // Each disabled color is its token at alpha 0.38, for example OnSurface at 0.38 in the
            // third slot. The selection colors in the eleventh slot are the only argument that is
            // not a token color.
            defaults = ButtonColors(
                scheme.fromToken(ColorToken.OnSurface),
                scheme.fromToken(ColorToken.OnSurface),
                scheme.fromToken(ColorToken.OnSurface).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.OnSurface),
                scheme.fromToken(ColorToken.SurfaceContainerHighest),
                scheme.fromToken(ColorToken.SurfaceContainerHighest),
                scheme.fromToken(ColorToken.SurfaceContainerHighest),
                scheme.fromToken(ColorToken.SurfaceContainerHighest),
                scheme.fromToken(ColorToken.Primary),
                scheme.fromToken(ColorToken.Error),
                LocalTextSelectionColors.current,
                scheme.fromToken(ColorToken.Primary),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurface).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.Error),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurface).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurface).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.Error),
                scheme.fromToken(ColorToken.Primary),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurface).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.Error),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurface).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurface).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.Error),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant),
                scheme.fromToken(ColorToken.OnSurfaceVariant).copy(alpha = 0.38f),
                scheme.fromToken(ColorToken.OnSurfaceVariant)
            )
            scheme.cachedButtonColors = defaults
        }
        // Arguments are positional and match the 43 constructor slots above. Text colors go to
        // slots 1 and 2, containers to 5 and 6, cursors to 9 and 10, and indicators to 12 to 15.
        // Placeholders go to 28 and 29. The selection slot gets null and every other slot gets
        // Color.Unspecified.
        return defaults.copy(
            focusedTextColor,
            unfocusedTextColor,
            unspecified,
            unspecified,
            focusedContainerColor,
            unfocusedContainerColor,
            unspecified,
            unspecified,
            cursorColor,
            errorCursorColor,
            null,
            focusedIndicatorColor,
            unfocusedIndicatorColor,
            disabledIndicatorColor,
            errorIndicatorColor,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            focusedPlaceholderColor,
            unfocusedPlaceholderColor,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified,
            unspecified
        )
    }

    /**
     * Chooses and animates the container color, then draws it as a background in the given shape,
     * with an indicator lambda on top.
     */
    @Composable
    fun drawContainer(
        enabled: Boolean,
        pressed: Boolean,
        source: PointerInputSource,
        modifier: Modifier,
        colors: ButtonColors,
        shape: OutlineShape,
        elevation: Float,
        borderWidth: Float
    ) {

        // Reading focus through collected state makes a focus change recompose this function and
        // select the color again.
        val focused = source.collectIsFocusedAsState().value
        // A color change runs as a 150 ms tween instead of switching at once.
        val styledColor = animateColor(
                when {
                    // Branch order sets priority: disabled beats pressed, and pressed beats
                    // focused. For example, enabled, pressed and focused picks pressedContainer,
                    // while disabled and pressed picks disabledContainer.
                    !enabled -> colors.disabledContainer
                    pressed -> colors.pressedContainer
                    focused -> colors.focusedContainer
                    else -> colors.container
                },
                tween(150)
        )

        // The wrapper passes a reference to the animated state's value, not a color taken here, so
        // each read goes through the state. The indicator lambda gets the same source, flags,
        // colors, elevation and border width.
        Box(
                modifier = lPt7.C(
                        cON.Code(modifier, BackgroundDrawLambda(shape, 0, ColorStateWrapper(styledColor::value))),
                        NoInspectorInfo,
                        IndicatorLineLambda(source, enabled, pressed, colors, elevation, borderWidth)
                )
        )
    }

    /**
     * Same as drawContainer with the plain Modifier, ElevationOffset as the elevation and
     * StrokeWidth as the border width.
     */
    @Composable
    fun ButtonBackground(enabled: Boolean, pressed: Boolean, source: PointerInputSource, colors: ButtonColors, shape: OutlineShape) = drawContainer(enabled, pressed, source, Modifier, colors, shape, ElevationOffset, StrokeWidth)

    /**
     * Forwards everything to ButtonTokens.DecorationBox with the Filled style, moving singleLine,
     * enabled and pressed after the slot lambdas. The default container uses the same enabled,
     * pressed, source, colors and shape, so the background follows the same state as the
     * decoration.
     */
    @Composable
    fun _buttonWithContent(
        text: String,
        content: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        transformation: VisualTransformation,
        source: PointerInputSource,
        pressed: Boolean = false,
        label: (@Composable () -> Unit)? = null,
        placeholder: (@Composable () -> Unit)?,
        icon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        prefix: (@Composable () -> Unit)? = null,
        suffix: (@Composable () -> Unit)? = null,
        supportingText: (@Composable () -> Unit)? = null,
        shape: OutlineShape = shapeFromToken(ShapeToken.CornerExtraSmallTop),
        colors: ButtonColors,
        contentPadding: PaddingValues,
        container: @Composable () -> Unit = {
            drawContainer(enabled, pressed, source, Modifier, colors, shape, ElevationOffset, StrokeWidth)
        }
    ) = ButtonTokens.DecorationBox(
        ContainerStyle.Filled,
        text,
        content,
        transformation,
        label,
        placeholder,
        icon,
        trailingIcon,
        prefix,
        suffix,
        supportingText,
        singleLine,
        enabled,
        pressed,
        source,
        contentPadding,
        colors,
        container
    )
}
