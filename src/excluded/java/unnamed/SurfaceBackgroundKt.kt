/*
 * Draws composable surfaces: a shaped background with an optional border and shadow, with the
 * content placed inside a Box. DrawBackground and Surface follow the same path. Each adds its
 * elevation to the inherited absolute elevation, provides that value and the content color through
 * composition locals, and decorates the Box with createBackgroundModifier. Surface also makes the
 * Box clickable. surfaceColorAtElevation only picks a color and takes no part in that path.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun DrawBackground(
    modifier: Modifier,
    shape: Shape = RectangleShape,
    color: Color,
    contentColor: Color,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: ComposableLambda
) {
    // Elevations add up down the tree: a 2.dp surface inside one that provided 4.dp publishes 6.dp
    // to its own children.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation

    // Everything inside this block, including nested surfaces, reads these provided values instead
    // of the outer ones.
    CompositionLocalProvider(
        LocalContentTint provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        Box(
            modifier = modifier.createBackgroundModifier(
                shape = shape,
                color = color,
                border = border,
                elevation = elevation
            )
        ) {
            content()
        }
    }
}

@Composable
public fun Surface(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    interactionSource: InteractionTracker?,
    content: ComposableLambda
) {
    val absoluteElevation = LocalAbsoluteElevation.current + elevation

    CompositionLocalProvider(
        LocalContentTint provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // The modifier chain is the same as in DrawBackground; only the clickable step is added at
        // the end, and it is turned off when enabled is false.
        Box(
            modifier = modifier
                .createBackgroundModifier(
                    shape = shape,
                    color = color,
                    border = border,
                    elevation = elevation
                )
                .clickable(enabled = enabled, onClick = onClick)
        ) {
            content()
        }
    }
}

public fun Modifier.createBackgroundModifier(
    shape: Shape,
    color: Color,
    border: BorderStroke?,
    elevation: Dp
): Modifier {
    // Modifiers apply in chain order, here shadow, border, background fill and then clip;
    // reordering them changes which layer sits over which.
    val shadowed = surfaceShadow(elevation, shape)
    // This starts as the empty Modifier, so a null border adds nothing to the chain.
    var borderModifier: Modifier = Modifier

    if (border != null) {
        borderModifier = borderModifier.outlineBorder(border.width, border.brush, shape)
    }

    return shadowed.then(borderModifier).background(color, shape).clipToShape(shape)
}

// Only a color equal to the palette's surface color gets the tonal elevation applied.
@Composable
public fun surfaceColorAtElevation(
    color: Color,
    tonalElevation: TonalElevationProvider?,
    elevation: Dp
): Color {
    // A null tonalElevation also returns color unchanged, and elevation is then ignored.
    return if (color == LocalColorPalette.current.surfaceColor && tonalElevation != null) {
        tonalElevation.applyElevation(color, elevation)
    } else {
        color
    }
}
