/*
 * Declares a drawing surface: calls that draw images, shapes, paths and rectangles with a
 * BrushState, plus calls to transform, save, restore, clip and bracket a drawing pass. The two
 * default methods take a CanvasRect apart into its edges and pass them to a primitive call.
 */
package unnamed

interface CanvasDrawer {

    fun drawImageAt(image: SlotCounter, offset: Long, paint: BrushState)

    fun drawImageRect(
        image: SlotCounter,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: BrushState
    )

    fun drawCircle(ellipseOffset: Float, size: Long, paint: BrushState)

    fun drawArc(x: Float, y: Float, r: Float, b: Float, angleDegrees: Float, sweepFactor: Float, paint: BrushState)

    fun drawOval(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: BrushState)

    fun drawLine(scaleFactor: Long, placeable: Long, paint: BrushState)

    fun drawRectBounds(left: Float, top: Float, right: Float, bottom: Float, paint: BrushState)

    fun drawPath(path: Path2, paint: BrushState)

    fun drawRect(bounds: CanvasRect, paint: BrushState)

    /**
     * Takes the rectangle apart into its four edges and passes them to drawRectBounds with the
     * same paint.
     */
    fun drawRectWithBrush(rect: CanvasRect, paint: LayerPaint) {
        drawRectBounds(rect.left, rect.top, rect.right, rect.bottom, paint)
    }

    /**
     * Fills with a plain color instead of a brush, passing left, top, right and bottom in that
     * order as fillRect's four float arguments.
     */
    fun drawRectWithColor(rect: CanvasRect, color: Int) {
        fillRect(rect.left, rect.top, rect.right, rect.bottom, color)
    }

    fun translate(x: Float, y: Float)

    fun scale(sx: Float, sy: Float)

    fun transform(pos: FloatArray)

    fun save()

    fun restore()

    fun clipRect(x: Float, y: Float, width: Float, height: Float, clipOp: BrushState)

    fun startDraw()

    fun endDraw()

    fun flushCanvas()

    fun fillRect(x: Float, y: Float, width: Float, height: Float, color: Int)
    fun drawImage(image: Path2, paint: Int)
}
