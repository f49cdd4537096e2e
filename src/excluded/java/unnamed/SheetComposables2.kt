/*
 * Two composables draw a Material 3 Surface whose content is laid out in a Column, with colors
 * from a LongQuad2 and shadow elevation from an AnimatedFloatSet. sheetContent is clickable: when
 * enabled it uses the first and second colors, and when disabled the third and fourth. One
 * interaction source feeds both its elevation animation and the Surface. sheetSurface takes no
 * clicks and always uses the first two colors.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
internal fun sheetContent(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: OutlineShape,
    colors: LongQuad2,
    elevation: AnimatedFloatSet,
    border: BorderStroke?,
    interactionSource: PointerInputSource?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The remembered fallback keeps the same source across recompositions, so the elevation and
    // the Surface observe one set of interactions.
    val source = interactionSource ?: remember { PointerInputSource() }
    val shadowElevation = elevation.animateValue(enabled, source).value

    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = if (enabled) colors.first else colors.third,
        contentColor = if (enabled) colors.second else colors.fourth,
        shadowElevation = shadowElevation,
        border = border,
        interactionSource = source,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Ui.Z,
                horizontalAlignment = MotionSpec.g,
            ) {
                content(this)
            }
        },
    )
}

@Composable
internal fun sheetSurface(
    modifier: Modifier,
    shape: OutlineShape,
    colors: LongQuad2,
    elevation: AnimatedFloatSet = OA3.a(),
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Elevation is computed as if enabled and with no interaction source, since this surface has
    // no click handling.
    val shadowElevation = elevation.animateValue(true, null).value

    Surface(
        modifier = modifier,
        shape = shape,
        color = colors.first,
        contentColor = colors.second,
        shadowElevation = shadowElevation,
        border = border,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Ui.Z,
                horizontalAlignment = MotionSpec.g,
            ) {
                content(this)
            }
        },
    )
}
