/*
 * Turns a BoundsSource into drawing. drawShape adds its outline to a path, while the other two
 * functions fill it on a draw scope: one with a token and alpha, the other with a color at alpha
 * 1.0. Fixed bounds draw a rectangle, and layer bounds draw their path. Rect bounds draw their
 * layer path when one is set and a rounded rectangle otherwise.
 */
package unnamed

internal fun drawShape(canvas: PlatformPath, source: BoundsSource) {
    when (source) {
        is BoundsSource.RectBoundsSource -> OutlinePath.drawBounds(canvas, source.rect)

        is BoundsSource.LayerBoundsSource -> canvas.setLayer(source.layer, 0L)

        is BoundsSource.FixedBoundsSource -> canvas.addRect(source.rect, OutlinePath.Direction.CounterClockwise)
    }
}

internal fun drawShapeWithNavigator(drawScope: ShapeDrawScope, source: BoundsSource, token: Token, alpha: Float) {
    val brush = EmptyBrush
    val layer = when (source) {
        is BoundsSource.FixedBoundsSource -> {
            val rect = source.rect
            drawScope.drawRect(
                token, offsetOf(rect.left, rect.top), sizeOf(rect.width(), rect.height()),
                alpha, brush, null, 3
            )
            // Returning here skips the drawPath call at the end, which is reached only by a path.
            return
        }
        is BoundsSource.RectBoundsSource -> source.layer ?: run {
            val rect = source.rect
            // Both corner radii use the x radius, so corners are always drawn circular.
            val radius = radiusX(rect.cornerRadius)

            drawScope.drawRoundRect(
                token, offsetOf(rect.left, rect.top), sizeOf(rect.width(), rect.height()),
                cornerRadiusOf(radius, radius), alpha, brush, null, 3
            )
            return
        }
        is BoundsSource.LayerBoundsSource -> source.layer
    }

    drawScope.drawPath(layer, token, alpha, brush, null, 3)
}

/**
 * Same dispatch as drawShapeWithNavigator, but with a color in place of a token.
 */
internal fun drawShapeAt(scope: MapDrawScope, source: BoundsSource, color: Long) {
    val brush = EmptyBrush
    val layer = when (source) {
        is BoundsSource.FixedBoundsSource -> {
            val rect = source.rect
            scope.drawRect(
                color, offsetOf(rect.left, rect.top), sizeOf(rect.width(), rect.height()),
                1.0f, brush, null, 3
            )
            return
        }
        is BoundsSource.RectBoundsSource -> source.layer ?: run {
            val rect = source.rect
            val radius = radiusX(rect.cornerRadius)

            scope.drawRoundRect(
                color, offsetOf(rect.left, rect.top), sizeOf(rect.width(), rect.height()),
                cornerRadiusOf(radius, radius), brush, 1.0f, null, 3
            )
            return
        }
        is BoundsSource.LayerBoundsSource -> source.layer
    }

    scope.drawPath(layer, color, 1.0f, brush, null, 3)
}
