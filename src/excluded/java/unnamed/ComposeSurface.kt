/*
 * Draws a container with a shape, background, optional border and shadow, and passes a content
 * color and an accumulated tonal elevation down to its content. Surface and ClickableSurface
 * follow the same steps: add the caller's tonal elevation to the one provided by enclosing
 * surfaces and provide the total. They then tint the background by that total, convert the shadow
 * to pixels and stack the modifiers built by Modifier.surface. ClickableSurface adds a click
 * handler with its interaction source, where Surface adds empty semantics and pointer blocks.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.math.ln

/**
 * Defaults to 0 so an outermost surface starts counting from its own elevation.
 */
val LocalAbsoluteTonalElevation = localOf { DpValue(0f) }

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: OutlineShape = RectangleShapes,
    color: Long = LocalThemeColors.current.surface,
    contentColor: Long = resolveContentColor2(
        color = color,
    ),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: SurfaceBorder? = null,
    content: @Composable () -> Unit,
) {
    // Elevation accumulates through nesting: a surface at 3 inside one that provides 1 records 4
    // for itself and its children.
    val absoluteElevation = tonalElevation + LocalAbsoluteTonalElevation.current.value
    ProvideLocals(
        LocalContentColor provides Color2(contentColor),
        LocalAbsoluteTonalElevation provides DpValue(absoluteElevation),
    ) {
        val backgroundColor = resolveSurfaceColor(color, absoluteElevation)
        // Shadow elevation is given in dp and converted with the current screen density before it
        // reaches the modifier.
        val shadowPx = LocalScreenDensity.current.dpToPx(shadowElevation)
        BoxLayout(
            modifier
                .surface(shape, backgroundColor, border, shadowPx)
                .semanticsBlock(false) {}
                .pointerBlock(Unit) {},
            BoxAlignment.Origin,
            true,
        ) {
            content()
        }
    }
}

@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: OutlineShape,
    color: Long,
    contentColor: Long,
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: SurfaceBorder? = null,
    interactionSource: InteractionTracker,
    content: @Composable () -> Unit,
) {
    val absoluteElevation = LocalAbsoluteTonalElevation.current.value + tonalElevation
    ProvideLocals(
        LocalContentColor provides Color2(contentColor),
        LocalAbsoluteTonalElevation provides DpValue(absoluteElevation),
    ) {
        val backgroundColor = resolveSurfaceColor(color, absoluteElevation)
        val shadowPx = LocalScreenDensity.current.dpToPx(shadowElevation)
        BoxLayout(
            modifier
                .surface(shape, backgroundColor, border, shadowPx)
                .clickableWith(interactionSource, enabled, onClick),
            BoxAlignment.Origin,
            true,
        ) {
            content()
        }
    }
}

@Composable
fun resolveSurfaceColor(color: Long, elevation: Float): Long {
    val colors = LocalThemeColors.current
    val tintEnabled: Boolean = LocalElevationTintEnabled.current
    var result = color
    // Only the theme's surface color is tinted, and only when tinting is enabled; any other color
    // is returned unchanged.
    if (Color2.isSameColor(color, colors.surface) && tintEnabled) {
        val atZero = DpValue.isSame(elevation, 0f)
        result = colors.surface
        // Elevation 3 gives ln 4 × 4.5 + 2 ≈ 8.24, so the tint is layered over surface at alpha
        // about 0.082. Zero elevation returns plain surface and skips the 0.02 the formula would
        // give.
        if (!atZero) {
            // tint grows logarithmically with the elevation
            val tintAlpha = (ln(elevation + 1) * 4.5f + 2.0f) / 100.0f
            result = ColorMath.layerOver(Color2.withModifiedAlpha(colors.tint, tintAlpha), result)
        }
    }
    return result
}

fun Modifier.surface(
    shape: OutlineShape,
    backgroundColor: Long,
    border: SurfaceBorder?,
    shadowElevation: Float,
): Modifier {
    // Stays the empty Modifier when there is no border, so then() adds nothing.
    var borderModifier: Modifier = Modifier
    // A shadow is added only for a positive elevation. The chain applies the shadow first, then
    // the border, then the call taking backgroundColor and shape, and clips to shape last.
    val shadowed = this.then(
        if (shadowElevation > 0f) {
            androidx.compose.ui.graphics.cON.Code(Modifier, 0f, 0f, 0f, shadowElevation, 0f, shape, false, 124895)
        } else {
            Modifier
        }
    )
    if (border != null) {
        borderModifier = Modifier.outlineBorder(border.width, border.brush, shape)
    }
    return androidx.compose.foundation.cON.Code(shadowed.then(borderModifier), backgroundColor, shape)
        .clipTo(shape)
}
