/*
 * Three divider composables: Divider fills a full-width box with a solid color, while DividerLine
 * and DividerInset stroke a line on a Canvas, horizontal and vertical. The Canvas versions center
 * the stroke within a strip sized to its thickness, so the whole stroke stays inside the bounds.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With thickness 0.dp at density 2.75, the height is 1/2.75, about 0.364.dp, which is one pixel.
 */
@Composable
fun Divider(
    modifier: Modifier,
    thickness: Dp,
    color: Color,
) {

    // A zero thickness stands for a single physical pixel
    val actualThickness = if (thickness == 0.dp) {
        (1f / LocalDensity.current.density).dp
    } else {
        thickness
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(actualThickness)
            .background(color = color, shape = RectangleShape)
    )
}

@Composable
fun DividerLine(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerLineDefaults.Thickness,
    color: Color
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
    ) {
        // A stroke is centered on its line, so a 4px thickness puts y at 2px and the stroke spans
        // 0 to 4px.
        val y = thickness.toPx() / 2
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = thickness.toPx()
        )
    }
}

@Composable
fun DividerInset(
    modifier: Modifier,
    thickness: Dp,
    color: Color,
) {
    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(thickness)
    ) {
        // Same centering on the x axis, so the stroke fills exactly the canvas width.
        val x = thickness.toPx() / 2
        drawLine(
            color = color,
            start = Offset(x, 0f),
            end = Offset(x, size.height),
            strokeWidth = thickness.toPx()
        )
    }
}
